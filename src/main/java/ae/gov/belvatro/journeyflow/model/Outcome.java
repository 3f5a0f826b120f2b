/*
 * Plain mutable result of an action, holding a title, subtitle, code, success flag and
 * RequestParams2 result, all set through setters rather than JSON. title and subtitle start as
 * empty strings, while code and result start null and success starts false.
 */
package ae.gov.belvatro.journeyflow.model;

import ae.gov.telvetro.utils.RequestParams2;

import java.io.Serializable;

public class Outcome implements Serializable {

    private String title = "";
    private String code;
    private String subtitle = "";
    private boolean success;
    /**
     * As a field of a Serializable class, whatever is held here must itself be serializable when
     * an Outcome is serialized.
     */
    private RequestParams2 result;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public RequestParams2 getResult() {
        return result;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResult(RequestParams2 result) {
        this.result = result;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
