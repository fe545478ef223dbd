/*
 * Holds per-day counts for questions and subjects. It has a no-argument constructor and bean
 * accessors, and both counts stay zero unless they are set.
 */
package app.pqp.com.model;

public class AppConfig {
    private int questionsPerDay;
    private int subjectsPerDay;

    public AppConfig() {
    }

    public AppConfig(int questionsPerDay, int subjectsPerDay) {
        this.questionsPerDay = questionsPerDay;
        this.subjectsPerDay = subjectsPerDay;
    }

    public int getQuestionsPerDay() {
        return questionsPerDay;
    }

    public void setQuestionsPerDay(int questionsPerDay) {
        this.questionsPerDay = questionsPerDay;
    }

    public int getSubjectsPerDay() {
        return subjectsPerDay;
    }

    public void setSubjectsPerDay(int subjectsPerDay) {
        this.subjectsPerDay = subjectsPerDay;
    }
}
