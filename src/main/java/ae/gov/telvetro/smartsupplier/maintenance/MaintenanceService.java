/*
 * Fetches the maintenance window each time the service is started and saves the first window's
 * start and end strings in AppPreferences under maintenanceStart and maintenanceEnd. The request
 * goes through UserApi with a ResultCallback. Only onSuccess does any work, and it writes only
 * when the reply carries a body with a non-empty window list. In every other case, including
 * failure, the saved values are left as they were. The service offers no binding and keeps no
 * state of its own between starts.
 */
package ae.gov.telvetro.smartsupplier.maintenance;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi;
import ae.gov.telvetro.utils.AppPreferences;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceService extends Service {
    @Override
    public void onDestroy() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Single-element holders so the callback can store the received dates
        final String[] maintenanceStart = {""};
        final String[] maintenanceEnd = {""};
        // A new UserApi is created on each start. The outcome is handled only in the callback
        // below, and onStartCommand's return value does not depend on it.
        new UserApi().getMaintenanceTime(new ResultCallback<MaintenanceTimeResponse>() {
            @Override
            public void onSuccess(ApiResult<MaintenanceTimeResponse> apiResult) {
                Intrinsics.checkParameterIsNotNull(apiResult, "response");
                // Nothing is stored unless the outer value, the inner response and a non-empty info
                // list are all present.
                if (apiResult.getValue() != null && apiResult.getValue().getEsmaGetMaintTimeResponse() != null) {
                    // The body is read again from apiResult at each step instead of being kept in
                    // a local. Each re-read passes through Kotlin's null check, which would throw
                    // if a read ever returned null.
                    EsmaGetMaintTimeResponse esmaGetMaintTimeResponse = apiResult.getValue().getEsmaGetMaintTimeResponse();
                    if (esmaGetMaintTimeResponse == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // An empty list skips the whole block, so neither preference key is written.
                    // For example, a reply with EsmaGetMaintTimeInfo as [] keeps the old values.
                    if (esmaGetMaintTimeResponse.getEsmaGetMaintTimeInfo() != null && !esmaGetMaintTimeResponse.getEsmaGetMaintTimeInfo().isEmpty()) {
                        EsmaGetMaintTimeResponse startCheckResponse = apiResult.getValue().getEsmaGetMaintTimeResponse();
                        if (startCheckResponse == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ArrayList<EsmaGetMaintTimeInfo> startCheckList = startCheckResponse.getEsmaGetMaintTimeInfo();
                        if (startCheckList == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Only the first list entry is read. The list was checked above to hold
                        // at least one entry.
                        if (startCheckList.get(0).getStartDate() != null) {
                            String[] startHolder = maintenanceStart;
                            EsmaGetMaintTimeResponse startResponse = apiResult.getValue().getEsmaGetMaintTimeResponse();
                            if (startResponse == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ArrayList<EsmaGetMaintTimeInfo> startList = startResponse.getEsmaGetMaintTimeInfo();
                            if (startList == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String startDate = startList.get(0).getStartDate();
                            if (startDate == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            startHolder[0] = startDate;
                        }
                        EsmaGetMaintTimeResponse endCheckResponse = apiResult.getValue().getEsmaGetMaintTimeResponse();
                        if (endCheckResponse == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ArrayList<EsmaGetMaintTimeInfo> endCheckList = endCheckResponse.getEsmaGetMaintTimeInfo();
                        if (endCheckList == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The end date is handled separately from the start date, so one may be
                        // stored while the other keeps its initial empty value.
                        if (endCheckList.get(0).getEndDate() != null) {
                            String[] endHolder = maintenanceEnd;
                            EsmaGetMaintTimeResponse endResponse = apiResult.getValue().getEsmaGetMaintTimeResponse();
                            if (endResponse == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ArrayList<EsmaGetMaintTimeInfo> endList = endResponse.getEsmaGetMaintTimeInfo();
                            if (endList == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String endDate = endList.get(0).getEndDate();
                            if (endDate == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            endHolder[0] = endDate;
                        }
                        // Both keys are written whenever the list is non-empty, even when a date
                        // was null. For example, a first entry with START_DATE "S" and END_DATE
                        // null stores maintenanceStart as S and maintenanceEnd as an empty string,
                        // replacing any earlier end value.
                        AppPreferences.getInstance(MaintenanceService.this.getApplicationContext()).putString("maintenanceStart", maintenanceStart[0]);
                        AppPreferences.getInstance(MaintenanceService.this.getApplicationContext()).putString("maintenanceEnd", maintenanceEnd[0]);
                    }
                }
            }

            @Override
            public void onFailure(ApiError apiError) {
                // A failed request changes nothing. Only the parameter check runs, and the saved
                // values remain.
                Intrinsics.checkParameterIsNotNull(apiError, "error");
            }
        });
        // The return value comes from the base Service implementation, so restart behaviour after
        // the process is killed is the platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Returning null means clients cannot bind, so the service is used only through start
        // commands. A null intent throws in the check above before this point.
        return null;
    }
}
