/*
 * Wraps the list endpoints of ListRequestInterface in callback-style methods. The constructor
 * builds an AuthorizedApiClient from the base URL and token, stores it in the inherited apiClient
 * field, and creates the request interface from it through create2. Each public method picks one
 * interface call, adds a path suffix where needed, and hands the resulting Call and the caller's
 * callback to the inherited enqueueCall.
 */
package ae.gov.belvatro.journeyflow.component.datalist.client;

import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.network.ApiCallHandler;
import ae.gov.belvatro.journeyflow.component.info.ResultData;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class DataListClient extends ApiCallHandler {
    private final ListRequestInterface requestInterface;

    public DataListClient(String baseUrl, String authToken) {
        apiClient = new AuthorizedApiClient(baseUrl, authToken);
        requestInterface = apiClient.create2(ListRequestInterface.class);
    }

    /**
     * Appends "/all" to subUrl and sends the paging values as query parameters, e.g. subUrl
     * "items", page 2 and size 20 give a GET to items/all with pageNum=2 and rowSize=20.
     */
    public void getPagedList(String subUrl, int pageNum, int rowSize, ResultCallback<ResultData> callback) {
        Map<String, Integer> query = new HashMap<>();
        query.put("pageNum", pageNum);
        query.put("rowSize", rowSize);
        enqueueCall(requestInterface.getPagingDataList(subUrl + "/" + "all", query), callback);
    }

    /**
     * This method and the next POST to subUrl unchanged; the argument's declared type picks the
     * matching getPagingDataList overload at compile time.
     */
    public void getPagedListByRequest(String subUrl, JourneyRequest request, ResultCallback<ResultData> callback) {
        enqueueCall(requestInterface.getPagingDataList(subUrl, request), callback);
    }

    public void getPagedListByBody(String subUrl, RequestBody body, ResultCallback<ResultData> callback) {
        enqueueCall(requestInterface.getPagingDataList(subUrl, body), callback);
    }

    /**
     * Appends "/search" and sends the search map as the POST body rather than as query parameters.
     */
    public void searchList(String subUrl, Map<String, String> searchQuery, ResultCallback<ResultData> callback) {
        enqueueCall(requestInterface.searchServerDataList(subUrl + "/" + "search", searchQuery), callback);
    }
}
