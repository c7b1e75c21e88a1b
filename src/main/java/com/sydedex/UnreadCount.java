package com.sydedex;

/**
 * Hears the chat's unread message counts.
 */
public interface UnreadCount {

    /**
     * The total count of unread chat messages.
     */
    void count(int unreadCount);

    void unreadCountFor(int userId);

    void unreadAnnouncementsCount(int unreadCount);
}
