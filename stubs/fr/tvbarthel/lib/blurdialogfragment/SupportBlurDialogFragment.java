// Stand-in for the blur dialog library's SupportBlurDialogFragment (not served here; blur is rendering): a DialogFragment with the blur hooks, which only dims the window behind when dimming is on.
package fr.tvbarthel.lib.blurdialogfragment;

import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public abstract class SupportBlurDialogFragment extends DialogFragment {

    // The blur hooks; only isDimmingEnable changes what this stand-in shows.
    protected abstract boolean isDebugEnable();

    protected abstract boolean isDimmingEnable();

    protected abstract boolean isActionBarBlurred();

    protected abstract float getDownScaleFactor();

    protected abstract int getBlurRadius();

    protected abstract boolean isRenderScriptEnable();

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if (isDimmingEnable()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
