/*
 * Plain Gson model holding the instructions and questions_count values of a paper. Both fields
 * carry @Expose, so they are kept even when Gson is built to skip fields without that annotation.
 */
package app.pqp.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaperInfo {

    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("questions_count")
    @Expose
    private String questionsCount;

    /**
     * @return The instructions
     */
    public String getInstructions() {
        return instructions;
    }

    /**
     * @param instructions The instructions
     */
    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * @return The questionsCount
     */
    public String getQuestionsCount() {
        return questionsCount;
    }

    /**
     * @param questionsCount The questions_count
     */
    public void setQuestionsCount(String questionsCount) {
        this.questionsCount = questionsCount;
    }

}
