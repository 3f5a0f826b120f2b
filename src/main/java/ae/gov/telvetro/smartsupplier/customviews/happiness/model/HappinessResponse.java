/*
 * Holds one happiness answer to be sent: question id and code, a mood rating, a list of beat
 * answers, remarks and free text, all set and read through plain accessors with no checks.
 */
package ae.gov.telvetro.smartsupplier.customviews.happiness.model;

import ae.gov.telvetro.happiness.Mood;
import ae.gov.telvetro.p.a.questions.answer.BeatAnswer;

import java.util.List;

public class HappinessResponse {
    private String questionId;
    private String questionCode;
    /**
     * May stay null, in which case the submitter sends a rating of 0.
     */
    private Mood rating;
    private List<BeatAnswer> items;
    private String remarks;
    private String answerText;

    public String getAnswerText() {
        return answerText;
    }

    public List<BeatAnswer> getItems() {
        return items;
    }

    public Mood getRating() {
        return rating;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setItems(List<BeatAnswer> items) {
        this.items = items;
    }

    public void setRating(Mood rating) {
        this.rating = rating;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
