/*
 * Firestore-mapped counts of the free questions and subjects remaining. updatedAt is filled with
 * the server's time when it is null on write.
 */
package app.pqp.com.model;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class FreeQuota {
    /**
     * long matches Firestore's 64-bit integer numbers when a document is mapped into this class.
     */
    private long questionsLeft;
    private long subjectsLeft;
    @ServerTimestamp private Date updatedAt;

    public long getQuestionsLeft() {
        return questionsLeft;
    }

    public void setQuestionsLeft(long questionsLeft) {
        this.questionsLeft = questionsLeft;
    }

    public long getSubjectsLeft() {
        return subjectsLeft;
    }

    public void setSubjectsLeft(long subjectsLeft) {
        this.subjectsLeft = subjectsLeft;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
