/*
 * Assembles the submission body that Gson turns into JSON: header, user, application, the answer
 * list and an optional mobile number, remarks and version. Callers fill it through the setters and
 * then call toJson3. setServiceProvider is the only setter that checks its input, and it also
 * stamps the header with the current time.
 */
package ae.gov.telvetro.p.a.f.submit;

import ae.gov.telvetro.happiness.ServiceMetadata;
import ae.gov.telvetro.p.a.f.request.AppRequest;
import ae.gov.telvetro.p.a.f.request.ServiceDeskPointRequest;
import ae.gov.telvetro.p.a.f.request.TransactionRequest;
import ae.gov.telvetro.p.a.f.request.UserRequest;
import ae.gov.telvetro.p.a.questions.answer.BeatAnswer;
import ae.gov.telvetro.p.storage.ConfigUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitRequest {

    @SerializedName("header")
    private ServiceMetadata header;

    @SerializedName("user")
    private UserRequest user;

    @SerializedName("application")
    private AppRequest application;

    @SerializedName("serviceDeskPoint")
    private ServiceDeskPointRequest serviceDeskPoint;

    @SerializedName("transaction")
    private TransactionRequest transaction;

    @SerializedName("beatQuestion")
    private List<BeatAnswer> beatQuestion;

    /**
     * These optional fields start as null, and Gson's default settings leave null fields out of
     * the toJson3 output.
     */
    @SerializedName("mobileNo")
    private String mobileNo = null;

    @SerializedName("remarksAr")
    private String remarksAr = null;

    @SerializedName("remarksEn")
    private String remarksEn = null;

    @SerializedName("version")
    private String version = null;

    /**
     * A default UserRequest with source ANONYMOUS is attached, so user is present even if setUser
     * is never called.
     */
    public SubmitRequest() {
        UserRequest userRequest = new UserRequest();
        setUser(userRequest);
    }



    public void setApplication(AppRequest application) {
        this.application = application;
    }

    /**
     * Throws IllegalArgumentException when ConfigUtils.isBlank rejects the value. Otherwise it
     * replaces header with a new one timestamped now, so each call stamps the request again.
     */
    public void setServiceProvider(String serviceProvider) {
        if(ConfigUtils.isBlank(serviceProvider)){
            throw new IllegalArgumentException("Beat Request Header serviceProvider field Can not be null or empty");
        }
        String timeStamp=ConfigUtils.currentTimestamp();
        ServiceMetadata header=new ServiceMetadata();
        header.setServiceProvider(serviceProvider);
        header.setTimestamp(timeStamp);
        this.header=header;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setBeatQuestions(List<BeatAnswer> beatQuestion) {
        this.beatQuestion = beatQuestion;
    }

    public void setRemarksAr(String remarksAr) {
        this.remarksAr = remarksAr;
    }

    public void setRemarksEn(String remarksEn) {
        this.remarksEn = remarksEn;
    }

    public void setUser(UserRequest user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Builds a default Gson on each call; serviceDeskPoint and transaction have no setters and are
     * left out while null.
     */
    public String toJson3() {
        return new GsonBuilder().create().toJson(this);
    }

}
