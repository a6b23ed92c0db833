/*
 * Holds one notification entry: its id, related order id, message text, read and active flags, two
 * date strings and a notification type. NotificationModel keeps a list of these, and this class
 * itself only stores values.
 */
package com.elrodex.models;

import java.io.Serializable;

public class NotificatioList  implements Serializable{
    private int id = 0;
    private int orderId = 0;
    private String message = "";
    private boolean isread = false;
    private boolean isactive = false;
    /**
     * Both dates are plain strings. Nothing here parses or checks their format, and the two fields
     * are set independently of each other.
     */
    private String creationdate = "";
    private String newcreatdate = "";


    public String getNewcreatdate() {
        return newcreatdate;
    }

    public void setNewcreatdate(String newcreatdate) {
        this.newcreatdate = newcreatdate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public boolean isactive() {
        return isactive;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    /**
     * Declared below the accessors but still an ordinary instance field; it defaults to 0 until
     * setNotificationType is called.
     */
    private int NotificationType = 0;

    public int getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(int notificationType) {
        NotificationType = notificationType;
    }

}
