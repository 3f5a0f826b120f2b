/*
 * Single-method callback that receives a RequestParams2; because it extends Serializable, a lambda
 * written for it is serializable too.
 */
package ae.gov.belvatro.journeyflow.model;

import ae.gov.telvetro.utils.RequestParams2;

import java.io.Serializable;

public interface ActionListener extends Serializable {

    void handle(RequestParams2 request);

}
