/*
 * Gson model for one entry of the questions reply that QuestionClient requests, with a read-only
 * id and English and Arabic names; each getter returns null when the JSON lacked that field.
 */
package ae.gov.telvetro.p.a.questions.model;

import ae.gov.telvetro.happiness.Response2;

import com.google.gson.annotations.SerializedName;

public class Question implements Response2 {

    @SerializedName("questionId")
    private String questionId;

    @SerializedName("questionNameEn")
    private String questionNameEn;

    @SerializedName("questionNameAr")
    private String questionNameAr;

    public String getNameAr() {
        return questionNameAr;
    }

    public String getNameEn() {
        return questionNameEn;
    }

    public String getQuestionId() {
        return questionId;
    }

}
