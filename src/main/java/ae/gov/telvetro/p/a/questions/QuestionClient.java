/*
 * Requests the question list for a service by posting ServiceParams as JSON to the questions path
 * through the inherited postJson, which receives Question.class as the type to parse the reply
 * into.
 */
package ae.gov.telvetro.p.a.questions;

import ae.gov.telvetro.happiness.HappinessClient;
import ae.gov.telvetro.happiness.ResponseListener;
import ae.gov.telvetro.p.a.questions.model.Question;
import ae.gov.telvetro.p.a.questions.params.ServiceParams;

import android.content.Context;

import cz.msebera.android.httpclient.entity.StringEntity;

public class QuestionClient extends HappinessClient {


    public QuestionClient(String baseUrl, String token) {
        super(baseUrl, token);
    }


    /**
     * If building the StringEntity throws, the stack trace is printed and postJson receives null
     * as the body.
     */
    public void fetchQuestions(Context context, ServiceParams params, final ResponseListener listener) {
        String entity = params.toJson4();
        HappinessClient.isDebugEnabled();

        StringEntity stringEntity = null;

        try {
            stringEntity=new StringEntity(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        postJson(context, "questions", stringEntity, listener, Question.class);
    }

}
