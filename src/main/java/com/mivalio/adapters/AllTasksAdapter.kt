package com.mivalio.adapters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.activity.RecurringRuleActivity
import com.mivalio.activity.TaskDetailsActivity
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.Job
import com.mivalio.models.alltaskdata.Data
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * Adapter that shows one row per group of tasks. Each element of dataList is a list of Data, and
 * the row shows at most one pickup and one delivery from it, counts of the rest, a status label
 * and OTPs. Tapping a row opens TaskDetailsActivity for the group. dataList must be non-null
 * whenever the RecyclerView counts or binds, because getItemCount, onBindViewHolder, setTaskCount
 * and onClick all dereference it with !!.
 */
class AllTasksAdapter(
    private val activity: Activity,
    private var dataList: ArrayList<ArrayList<Data>>?,
    private val userData: UserData?
) : RecyclerView.Adapter<AllTasksAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. setTaskCount and setTaskStatus dereference it
     * with !!, so they rely on a holder having been created before any bind, which is the order
     * RecyclerView uses.
     */
    private var context: Context? = null

    // Statuses in the order used to pick the task shown for a group
    private val statusPriority = arrayListOf(
        Constants.TaskStatus.ARRIVED.value,
        Constants.TaskStatus.STARTED.value,
        Constants.TaskStatus.ACCEPTED.value,
        Constants.TaskStatus.ASSIGNED.value,
        Constants.TaskStatus.UNASSIGNED.value
    )

    /**
     * Swaps in the new list reference without copying or diffing it, then redraws every row.
     * Passing null makes the next getItemCount throw.
     */
    fun updateList(updatedDataList: ArrayList<ArrayList<Data>>?) {
        dataList = updatedDataList
        notifyDataSetChanged()
    }

    /**
     * Besides inflating the row, this stores the parent's context for the helpers below, which
     * need it for string and colour lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_all_tasks, parent, false)
        )
    }

    /**
     * Chooses the representative pickup and delivery of one group. A single task goes into the
     * slot that matches its isDeliveryTask flag. With more tasks, each kind is filtered by
     * statusPriority rank, so the first entry of each list has the best-ranked status. For
     * example, pickups with ASSIGNED and STARTED statuses yield the STARTED one. An empty group
     * takes the else branch and returns two nulls.
     */
    private fun getPickupDeliveryTask(taskList: ArrayList<Data>): Pair<Data?, Data?> {
        val prioritizedPickUpList = ArrayList<Data>()
        val prioritizedDeliveryList = ArrayList<Data>()

        if (taskList.size == 1) {
            val pickupTask: Data?
            val deliveryTask: Data?
            if (taskList[0].isDeliveryTask) {
                pickupTask = null
                deliveryTask = taskList[0]
            } else {
                pickupTask = taskList[0]
                deliveryTask = null
            }
            return Pair(pickupTask, deliveryTask)
        } else {

            // The outer loop runs over statuses and the inner loop over tasks. Each result list is
            // therefore ordered by status rank, and tasks of equal status keep their order in the
            // group.
            for (status in statusPriority) {
                for (task in taskList) {
                    if (task.jobStatus == status) {
                        if (task.isDeliveryTask) {
                            prioritizedDeliveryList.add(task)
                        } else {
                            prioritizedPickUpList.add(task)
                        }
                    }
                }
            }

            var pickupTask = if (prioritizedPickUpList.isNotEmpty()) prioritizedPickUpList[0] else null
            var deliveryTask = if (prioritizedDeliveryList.isNotEmpty()) prioritizedDeliveryList[0] else null

            // Tasks whose jobStatus is not in statusPriority (for example a successful task) never
            // reach the prioritized lists. This fallback takes the first task of each missing kind
            // in list order, so a group made only of such tasks still gets a pickup and a
            // delivery.
            if (pickupTask == null || deliveryTask == null) {
                for (task in taskList) {
                    if (pickupTask == null) {
                        if (task.isDeliveryTask.not()) {
                            pickupTask = task
                        }
                    }
                    if (deliveryTask == null) {
                        if (task.isDeliveryTask) {
                            deliveryTask = task
                        }
                    }

                    // Stops scanning once both slots are filled. Any slot with no task of its kind
                    // stays null.
                    if (pickupTask != null && deliveryTask != null) {
                        break
                    }
                }
            }

            return Pair(pickupTask, deliveryTask)
        }
    }

    /**
     * Binds one of three layouts: both tasks (two lines with pins and a separator), pickup only,
     * or delivery only. Visibility, text and listeners are set on every path because holders are
     * reused across positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val taskList = dataList!![position]
        // The pair decides the layout below. A null first means the group has no non-delivery
        // task, and a null second means it has no delivery task.
        val pair = getPickupDeliveryTask(taskList)
        val pickupTask = pair.first
        val deliveryTask = pair.second

        //Set recurring icon
        holder.ivRecurring.visibility = if (if (pickupTask != null) !Utils.isEmpty(pickupTask.recurringId) else deliveryTask != null && !Utils.isEmpty(deliveryTask.recurringId)) View.VISIBLE else View.GONE

        //Set the task count like : (+1 delivery/pickup)
        setTaskCount(position, holder.tvPickupCount, holder.tvDeliveryCount)

        //Open recurring task status listing if task is recurring
        if (holder.ivRecurring.visibility == View.VISIBLE) {
            // The listener is attached only to rows with a recurring id and cleared otherwise, so
            // a recycled holder never keeps another row's click. It passes the pickup task if
            // there is one, else the delivery task, and starts RecurringRuleActivity with request
            // code 520.
            holder.llTaskStatus.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable(UserData::class.java.name, userData)
                bundle.putSerializable("current_task", pickupTask ?: deliveryTask)
                Transition.transitForResult(context as Activity?, RecurringRuleActivity::class.java, 520, bundle)
            }
        } else holder.llTaskStatus.setOnClickListener(null)

        //If both pickup/delivery task available
        if (pickupTask != null && deliveryTask != null) {
            // Both-tasks layout: both blocks, both pins, the separator, the divider and the
            // delivery date are made visible, because a previous single-task bind may have hidden
            // them.
            Utils.setVisibility(View.VISIBLE, holder.vPickUpDeliverDivider)
            Utils.setVisibility(
                View.VISIBLE,
                holder.llPickupTask,
                holder.llDeliveryTask,
                holder.vPickupPoint,
                holder.vDeliveryPoint,
                holder.vVerticalSeparator,
                holder.tvDeliveryDate
            )

            // A successful status draws a solid divider and any other status draws the dotted one.
            // The background is set in both branches because holders are recycled.
            if (pickupTask.jobStatus != null && pickupTask.jobStatus == Constants.TaskStatus.SUCCESSFUL.value) {
                holder.vVerticalSeparator.background = null
                holder.vVerticalSeparator.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.colorDividerLine)
                )
            } else holder.vVerticalSeparator.background = ContextCompat.getDrawable(activity, R.drawable.vertical_dotted_line)

            // The pickup line reads "<P label> - <pickup datetime>" and the delivery line reads
            // "<D label> - <delivery datetime>". Each line takes its date from its own task,
            // formatted as "dd MMM yyyy, hh:mm aa".
            holder.tvPickupDate.text = String.format(
                "%s - %s",
                Restring.getString(activity, R.string.char_p_caps),
                DateUtils.getInstance().parseDateAs(pickupTask.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
            )
            // Newlines in the address are replaced by spaces so that a multi-line address reads as
            // one run of text.
            holder.tvPickupAddress.text = pickupTask.jobPickupAddress.replace("\n", " ")

            holder.tvDeliveryDate.text = String.format(
                "%s - %s",
                activity.getString(R.string.char_d_caps),
                DateUtils.getInstance().parseDateAs(deliveryTask.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
            )

            holder.tvDeliveryAddress.text = deliveryTask.jobAddress.replace("\n", " ")

            //Set pickup otp text if available
            if (getOtpText(pickupTask.customerTaskOtp)
                    .isNotEmpty() && pickupTask.isCompleted.not()
            ) {
                // getOtpText returns "" when otp is 0, so the OTP label appears only when an OTP
                // is set and the task is not completed. Otherwise it is hidden, which also clears
                // state left over from a recycled row.
                holder.tvPickupOtp.text = getOtpText(pickupTask.customerTaskOtp)
                holder.tvPickupOtp.visibility = View.VISIBLE
            } else holder.tvPickupOtp.visibility = View.GONE

            //Set delivery otp text if available
            if (getOtpText(deliveryTask.customerTaskOtp)
                    .isNotEmpty() && deliveryTask.isCompleted.not()
            ) {
                holder.tvDeliveryOtp.text = getOtpText(deliveryTask.customerTaskOtp)
                holder.tvDeliveryOtp.visibility = View.VISIBLE
            } else holder.tvDeliveryOtp.visibility = View.GONE

            // Each pin's colour comes from its task's jobStatus, which must be non-null here
            // because of !!. In this layout the status label underneath is taken from the pickup
            // task only.
            holder.vPickupPoint.background = Utils.getTaskStatusPin(
                activity,
                Constants.TaskStatus.getColorRes(pickupTask.jobStatus!!)
            )
            holder.vDeliveryPoint.background = Utils.getTaskStatusPin(
                activity,
                Constants.TaskStatus.getColorRes(deliveryTask.jobStatus!!)
            )

            //Set Task Status
            setTaskStatus(pickupTask, holder.tvOrderStatus)
        } else //If only one of the pickup or delivery task is there
        {
            // Single-task layout. The divider is hidden, and if the group is empty both tasks are
            // null, so neither block below runs.
            Utils.setVisibility(View.GONE, holder.vPickUpDeliverDivider)

            if (pickupTask != null)//if pickup task is availabe
            {

                // A pickup-only row hides the delivery block, both pins and the separator, and
                // shows only the pickup block.
                Utils.setVisibility(
                    View.GONE,
                    holder.llDeliveryTask,
                    holder.vPickupPoint,
                    holder.vDeliveryPoint,
                    holder.vVerticalSeparator
                )
                Utils.setVisibility(View.VISIBLE, holder.llPickupTask)

                setTaskStatus(pickupTask, holder.tvOrderStatus)

                // Appointment and mobile-workforce tasks show a range "<pickup datetime> -
                // <delivery datetime>". If building it throws, the text falls back to the pickup
                // datetime alone. Other types get "<letter> - <pickup datetime>", with the letter
                // chosen by jobType; for a plain pickup that is "<P label> - <date>".
                var dateText = ""
                when {
                    Constants.TaskType.getTaskByValue(pickupTask.jobType) == Constants.TaskType.APPOINTMENT ||
                            Constants.TaskType.getTaskByValue(pickupTask.jobType) == Constants.TaskType.MOBILE_WORKFORCE -> try {
                        dateText += DateUtils.getInstance()
                            .parseDateAs(pickupTask.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
                        dateText = dateText + " - " + DateUtils.getInstance()
                            .parseDateAs(pickupTask.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dateText = DateUtils.getInstance()
                            .parseDateAs(pickupTask.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
                    }
                    else -> {
                        dateText += when {
                            pickupTask.jobType == Constants.TaskType.APPOINTMENT.value -> activity.getString(R.string.char_a_caps)
                            pickupTask.jobType == Constants.TaskType.MOBILE_WORKFORCE.value -> activity.getString(R.string.char_f_caps)
                            else -> activity.getString(R.string.char_p_caps)
                        }
                        dateText = dateText + " - " + DateUtils.getInstance()
                            .parseDateAs(pickupTask.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
                    }
                }

                holder.tvPickupDate.text = dateText

                holder.tvPickupAddress.text =
                    Utils.assign(pickupTask.jobPickupAddress, pickupTask.jobAddress).replace("\n", " ")

                //Set pickup otp text if available
                if (getOtpText(pickupTask.customerTaskOtp)
                        .isNotEmpty() && pickupTask.isCompleted.not()
                ) {
                    holder.tvPickupOtp.text = getOtpText(pickupTask.customerTaskOtp)
                    holder.tvPickupOtp.visibility = View.VISIBLE
                } else holder.tvPickupOtp.visibility = View.GONE
            }

            // A delivery-only row hides the pickup block, both pins, the separator and
            // tvDeliveryDate. The datetime line is written into tvPickupDate at the end of this
            // block.
            if (deliveryTask != null)//if delivery task is available
            {
                Utils.setVisibility(
                    View.GONE,
                    holder.llPickupTask,
                    holder.vPickupPoint,
                    holder.vDeliveryPoint,
                    holder.vVerticalSeparator,
                    holder.tvDeliveryDate
                )
                Utils.setVisibility(View.VISIBLE, holder.llDeliveryTask)

                setTaskStatus(deliveryTask, holder.tvOrderStatus)

                // The same range rule applies here for appointment and mobile-workforce types. Any
                // other type gets "<D label> - <delivery datetime>", using the task's
                // jobDeliveryDatetime rather than its pickup time.
                var dateText = ""
                when {
                    Constants.TaskType.getTaskByValue(deliveryTask.jobType) == Constants.TaskType.APPOINTMENT ||
                            Constants.TaskType.getTaskByValue(deliveryTask.jobType) == Constants.TaskType.MOBILE_WORKFORCE -> try {
                        dateText += DateUtils.getInstance()
                            .parseDateAs(deliveryTask.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
                        dateText = dateText + " - " + DateUtils.getInstance()
                            .parseDateAs(deliveryTask.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dateText = DateUtils.getInstance()
                            .parseDateAs(deliveryTask.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
                    }
                    else -> {

                        dateText += activity.getString(R.string.char_d_caps)
                        dateText = dateText + " - " + DateUtils.getInstance()
                            .parseDateAs(deliveryTask.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
                    }
                }

                holder.tvPickupDate.text = dateText

                // Only jobAddress is used for a delivery, with newlines replaced by spaces as in
                // the pickup line.
                holder.tvDeliveryAddress.text = deliveryTask.jobAddress.replace("\n", " ")

                //Set delivery otp text if available
                if (getOtpText(deliveryTask.customerTaskOtp)
                        .isNotEmpty() && deliveryTask.isCompleted.not()
                ) {
                    holder.tvDeliveryOtp.text = getOtpText(deliveryTask.customerTaskOtp)
                    holder.tvDeliveryOtp.visibility = View.VISIBLE
                } else holder.tvDeliveryOtp.visibility = View.GONE
            }
        }

        // Runs after all branches. Whenever there is a pickup task whose jobType is not PICK_UP,
        // the pins and separator are hidden again, overriding the both-tasks layout. For example,
        // an appointment grouped with a delivery shows no route markers.
        if (pickupTask != null && pickupTask.jobType != Constants.TaskType.PICK_UP.value)
            Utils.setVisibility(
                View.GONE,
                holder.vPickupPoint,
                holder.vDeliveryPoint,
                holder.vVerticalSeparator
            )
    }

    /**
     * Counts the group's tasks by isDeliveryTask. The row already shows one task of each kind, so
     * each label shows the remainder. Example: 3 deliveries and 1 pickup show "2 <more_delivery>"
     * and hide the pickup count. A count of 0 or 1 hides its label.
     */
    private fun setTaskCount(position: Int, tvPickupCount: TextView, tvDeliveryCount: TextView) {
        val size = dataList!![position].size
        var pickupCount = 0
        var deliveryCount = 0

        for (i in 0 until size) {
            val data = dataList!![position][i]
            if (data.isDeliveryTask) deliveryCount++
            else pickupCount++
        }

        if (deliveryCount > 1) {
            tvDeliveryCount.visibility = View.VISIBLE
            tvDeliveryCount.text = (deliveryCount - 1).toString() + " " + context!!.getString(R.string.more_delivery)
        } else tvDeliveryCount.visibility = View.GONE

        if (pickupCount > 1) {
            tvPickupCount.visibility = View.VISIBLE
            tvPickupCount.text = (pickupCount - 1).toString() + " " + context!!.getString(R.string.more_pickup)
        } else tvPickupCount.visibility = View.GONE
    }

    /**
     * Sets the status label's text and colour. The scheduled check reads scheduleOffsetTime from
     * the first form setting. userData, its data, formSettings, that first element and the offset
     * must all be non-null, or the !! throws.
     */
    private fun setTaskStatus(task: Data, textView: TextView) {
        val isScheduleBooking : Boolean = Utils.isShowScheduledStatus(activity,
            task.isJobUnassigned,  task.creationDatetime,
            task.jobPickupDatetime, userData?.data!!.formSettings!![0]!!.scheduleOffsetTime!!,task.vertical)
        // When the task counts as a scheduled booking, the label uses the scheduled status. The
        // background colour still follows the real taskStatus.
        if (isScheduleBooking) textView.text = (context!!.resources.getString(Constants.TaskStatus.getTaskStatusByValue(Constants.TaskStatus.SCHEDULED.value).passiveResourceId))
        else textView.text = context!!.resources.getString(Constants.TaskStatus.getTaskStatusByValue(task.taskStatus).passiveResourceId)


        // The colour always follows task.taskStatus, even when the text says scheduled.
        textView.setBackgroundColor(
            ContextCompat.getColor(context!!, Constants.TaskStatus.getColorRes(task.taskStatus))
        )
    }

    //Otp text
    private fun getOtpText(otp: Int): String = if (otp == 0) "" else activity.getString(R.string.otp_text) + " " + otp

    /**
     * One row per group. The list must be non-null, because this is the first place the
     * RecyclerView reads it.
     */
    override fun getItemCount(): Int = dataList!!.size

    /**
     * Looks up each row view once. Taps on the llParent container go to onClick, which reads the
     * group from the outer adapter's dataList.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvOrderStatus: TextView = itemView.findViewById(R.id.tvOrderStatus)

        val vPickupPoint: View = itemView.findViewById(R.id.vPickupPoint)
        val vVerticalSeparator: View = itemView.findViewById(R.id.vSeparator)
        val vDeliveryPoint: View = itemView.findViewById(R.id.vDeliveryPoint)
        val vPickUpDeliverDivider: View = itemView.findViewById(R.id.vPickUpDeliverDivider)

        //Pickup data
        val llPickupTask: LinearLayout = itemView.findViewById(R.id.llPickupTask)
        val tvPickupDate: TextView = itemView.findViewById(R.id.tvPickupDate)
        val tvPickupAddress: TextView = itemView.findViewById(R.id.tvPickupAddress)

        //Delivery data
        val llDeliveryTask: LinearLayout = itemView.findViewById(R.id.llDeliveryTask)
        val tvDeliveryDate: TextView = itemView.findViewById(R.id.tvDeliveryDate)
        val tvDeliveryAddress: TextView = itemView.findViewById(R.id.tvDeliveryAddress)

        //Otp
        val tvPickupOtp: TextView = itemView.findViewById(R.id.tvPickupOtp)
        val tvDeliveryOtp: TextView = itemView.findViewById(R.id.tvDeliveryOtp)

        //Task count
        val tvDeliveryCount: TextView = itemView.findViewById(R.id.tvDeliveryCount)
        val tvPickupCount: TextView = itemView.findViewById(R.id.tvPickupCount)

        //Recurring icon
        val ivRecurring: AppCompatImageView = itemView.findViewById(R.id.ivRecurring)

        //Recurring status view
        val llTaskStatus: LinearLayout = itemView.findViewById(R.id.llTaskStatus)

        /**
         * Registered once per holder. onClick uses adapterPosition, so it always acts on the group
         * currently bound to this holder.
         */
        init {
            itemView.findViewById<RelativeLayout>(R.id.llParent).setOnClickListener(this)
        }

        /**
         * Opens task details for the tapped group. The tap is ignored unless
         * Utils.preventMultipleClicks() returns true. Without a network connection it shows a
         * dialog and goes no further. Otherwise it logs an analytics event and launches the
         * screen.
         */
        override fun onClick(v: View) {
            // Returning here also skips the analytics event and the internet check.
            if (Utils.preventMultipleClicks().not()) return

            if (Utils.internetCheck(activity).not()) {
                AlertDialog.Builder(
                    activity
                ).message(activity.getString(R.string.no_internet_try_again))
                    .build().show()
            } else {
                // The analytics event is logged before the position check, so a dropped tap is
                // still counted.
                val jobBundle = Bundle()
                jobBundle.putString("item_id", "task_details_opened")
                Dependencies.mFirebaseAnalytics.logEvent("task_details_opened", jobBundle)
                val bundle = Bundle()
                var isMultipleTask = false
                val jobDataList = ArrayList<Job>()
                // adapterPosition is NO_POSITION (-1) while the list is changing: the tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                // The group is sorted in place, so the entry in dataList itself is reordered.
                // After sorting, index 0 holds the lowest jobId, and every jobId must be non-null.
                val jobDataItem = dataList!![adapterPosition]
                //Sort list by jobId in ascending order
                jobDataItem.sortWith { o1, o2 -> o1.jobId!! - o2.jobId!! }

                //Check weather this a pickup/delivery or multiple task only to make sure decide with jobId to launch TaksDetails screen
                if (jobDataItem.size > 1) {
                    // For groups of more than one, every task is added to job_list as Job(jobId,
                    // jobType) and tasks are counted by jobType. isMultipleTask turns true once
                    // there is more than one PICK_UP or more than one DELIVERY. Example: [pickup,
                    // delivery] stays false, while [pickup, pickup, delivery] is true. A one-task
                    // group leaves job_list empty and the flag false.
                    var pickupCount = 0
                    var deliveryCount = 0
                    for (item in jobDataItem) {
                        jobDataList.add(
                            Job(
                                item.jobId!!, item.jobType!!
                            )
                        )
                        if (item.jobType!! == Constants.TaskType.PICK_UP.value)
                            pickupCount++

                        if (item.jobType!! == Constants.TaskType.DELIVERY.value)
                            deliveryCount++

                        if (pickupCount > 1 || deliveryCount > 1)
                            isMultipleTask = true
                    }
                }

                // The default target is the task with the lowest jobId.
                var taskJobId: Int = jobDataItem[0].jobId!!
                var taskJobType: Int = jobDataItem[0].jobType!!


                /*If this is not a multiple task and the first task is a delivery,
                open the second task instead*/

                if (!isMultipleTask) {
                    // In a simple pickup/delivery pair whose lowest jobId is a delivery, the
                    // second task is opened instead. Example: sorted [delivery 10, pickup 11]
                    // opens job 11.
                    if (jobDataItem.size > 1 && jobDataItem[0].jobType!! == Constants.TaskType.DELIVERY.value) {
                        taskJobId = jobDataItem[1].jobId!!
                        taskJobType = jobDataItem[1].jobType!!
                    }
                }


                // job_list, job_id, job_type and is_multiple_task carry the choice made above. The
                // same UserData object is passed along with it.
                bundle.putParcelableArrayList("job_list", jobDataList)
                bundle.putInt("job_id", taskJobId) //no I18N
                bundle.putInt("job_type", taskJobType) //no I18N
                bundle.putBoolean(
                    "is_multiple_task",
                    isMultipleTask
                ) //no I18N

                bundle.putSerializable(UserData::class.java.name, userData)
                bundle.putBoolean("is_only_tracking", false)
                bundle.putInt("from", 0)
                // form_id is taken from the first task after sorting, whichever task job_id ends
                // up pointing to.
                bundle.putInt("form_id", jobDataItem[0].formId)

                // Starts the details screen for a result with request code 508, from the adapter's
                // activity rather than the stored context.
                Transition.transitForResult(
                    activity,
                    TaskDetailsActivity::class.java,
                    508,
                    bundle,false
                )
            }
        }
    }
}
