/*
 * One answer in SubmitRequest's beatQuestion list: a question id plus a mood. The mood field is
 * transient, so Gson never writes it; setRating copies it into selectedAnswer, the string that is
 * serialized.
 */
package ae.gov.telvetro.p.a.questions.answer;

import ae.gov.telvetro.happiness.Mood;
import ae.gov.telvetro.happiness.Response2;

import com.google.gson.annotations.SerializedName;

public class BeatAnswer implements Response2 {

    @SerializedName("questionId")
    private String questionId;

    @SerializedName("selectedAnswer")
    private String selectedAnswer = "";

    private transient Mood rating = Mood.NONE;

    /**
     * NONE maps to an empty string, and the other three moods become the decimal text of
     * Mood.getValue().
     */
    private void updateSelectedAnswer() {

        switch (rating) {
            case NONE:
                selectedAnswer = "";
                break;
            case NOT_HAPPY:
            case NEUTRAL:
            case HAPPY:
                selectedAnswer = String.valueOf(rating.getValue());
                break;
        }

    }

    public void setRating(Mood rating) {
        this.rating = rating;
        updateSelectedAnswer();
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
