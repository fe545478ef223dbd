/*
 * A notification document of the Firestore "notifications" collection. The document id is not a
 * field of the document: readers copy it into id.
 */
package app.pqp.com.notifications;

import java.util.ArrayList;
import java.util.Date;

public class NotificationVO {
    public String id;
    public String title;
    public String description;
    public String readmoreurl;
    public ArrayList<String> files;
    public ArrayList<String> images;
    public Date modifiedTime;

    public NotificationVO() {
    }

    public String getTitle() {
        return title;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }
}
