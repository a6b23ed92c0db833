/*
 * Sends API calls through Volley and reports each outcome to a ResponseListener as either
 * onRequestComplete with a parsed object or onRequestError with a message and status. Both send
 * methods check connectivity, log the call, optionally show the shared DialogManager progress
 * dialog, resolve the URL and queue a request tagged with the endpoint name. Response text goes to
 * dispatchResponse, then parseResponse, then deliverResponse or deliverStatus, with a private
 * ResponseCallback linking these steps. Transport failures skip parsing and go to handleError. The
 * static gson instance and the DialogManager singleton are shared by every call.
 */
package com.elrodex.api;

import android.content.Context;
import android.util.Log;
import android.webkit.URLUtil;

import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.elrodex.BaseApplication;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.dialog.DialogManager;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.AppLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that builds request URLs and headers, queues requests through BaseApplication and
 * turns each response into one ResponseListener call. A body that cannot be parsed reaches the
 * listener as an error.
 */
public class ApiClient {

    /**
     * These values reach ResponseListener.onRequestError as the status; 2 (STATUS_ERROR) is used
     * for transport errors, unreadable answers and a STEP response whose status is not OK.
     */
    public static int STATUS_SUCCESS = 1;

    // status passed to the listener when a request fails
    public static int STATUS_ERROR = 2;

    public static int STATUS_EXPIRED = 3;

    public static int STATUS_NO_DATA = 4;

    /**
     * Used both to read ResponseStatus here and by ResponseParser for endpoint models, so these
     * settings apply to every parsed response.
     */
    public static Gson gson = (new GsonBuilder())
            .enableComplexMapKeySerialization()
            .serializeNulls().setPrettyPrinting()
            .create();

    private final static String TAG = ApiClient.class.getSimpleName();

    private static ApiClient instance = null;

    private ApiClient() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private String buildUrl(String serviceName) {
        String finalUrl;
        // The base can be overridden with the system property api.base.url. The service name is
        // appended with no separator, so the base must end with a slash: "GetMenu" becomes base +
        // "GetMenu".
        String baseUrl = System.getProperty("api.base.url", "https://developer.api-host.example/RestaurantAPIOnlineV1.asmx/");
        finalUrl = baseUrl + serviceName;

        return finalUrl;
    }

    /**
     * Maps the error type to a localized message: TimeoutError gives slow_connection, ServerError gives
     * short_maintenance, anything else gives request_problem. With a null activity no dialog is
     * touched and the message stays null, but the listener is still called. The listener is not
     * null-checked here.
     */
    private void handleError(VolleyError error, ApiEndpoint apiTag, Context activity, Boolean showProgress,
                             ResponseListener listener) {
        // Stays null when activity is null, because every localized string needs a Context.
        String errorMsg = null;

        if (activity != null) {
            if (showProgress) {
                if (DialogManager.getInstance().isShowing()) {
                    DialogManager.getInstance().dismiss();
                }
            }
            if (error instanceof TimeoutError) {
                errorMsg = AppHelper.getLocalizedString(activity, R.string.slow_connection);

            } else if (error instanceof ServerError) {
                errorMsg = AppHelper.getLocalizedString(activity, R.string.short_maintenance);

            } else {
                errorMsg = AppHelper.getLocalizedString(activity, R.string.request_problem);
            }
        }
        // The status is STATUS_ERROR for every transport failure; only the message shows which
        // kind of error occurred.
        listener.onRequestError(errorMsg, STATUS_ERROR, apiTag);
    }

    /**
     * Prefers the server message and otherwise casts result to a String. For example, message null
     * and result "Invalid user" leads to onFailure("Invalid user", status). A null callback makes
     * this do nothing.
     */
    private static void deliverStatus(ResponseStatus responseStatus, ResponseCallback callback) {

        if (callback != null) {
            String msg = null;
            if (responseStatus.getMessage() != null) {
                msg = responseStatus.getMessage();
            } else {
                if (responseStatus.getResult() != null) {
                    msg = (String) responseStatus.getResult();
                }
            }
            callback.onFailure(msg, responseStatus.getStatus());
        }
    }

    /**
     * Turns a body into the delivered object. For endpoints whose model class is named
     * ResponseStatus (compared by simple name, ignoring case), the already parsed status is used.
     * Such an object goes to onFailure even when its status is success. If model parsing throws,
     * onFailure is called with no message.
     */
    private static void deliverResponse(String response, ResponseStatus responseStatus,
                                            final ApiEndpoint apiTag, final ResponseCallback callback) {
        if (callback != null) {
            Object object = null;

            // STEP responses reach this point with a null ResponseStatus, so the model is always
            // parsed from the raw body.
            if (apiTag == ApiEndpoint.STEP) {
                try {
                    object = ResponseParser.parseResponse(apiTag, response, gson);
                    callback.onSuccess(object);
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onFailure(null, STATUS_ERROR);
                }

            } else {
                if (apiTag.getModelClass() != null && apiTag.getModelClass().getSimpleName().equalsIgnoreCase("ResponseStatus")) {
                    // No second parse is needed, because this endpoint's model is the status
                    // object that parseResponse already built.
                    object = responseStatus;
                } else {
                    try {
                        object = ResponseParser.parseResponse(apiTag, response, gson);
                    } catch (JSONException | JsonSyntaxException e) {
                        e.printStackTrace();
                        callback.onFailure(null, STATUS_ERROR);
                        return;
                    }
                }

                // This also matches when ResponseParser itself returned a ResponseStatus, so that
                // case is routed to onFailure with the server's message and status.
                if (object instanceof ResponseStatus) {
                    callback.onFailure(responseStatus.getMessage(), responseStatus.getStatus());
                } else {
                    callback.onSuccess(object);

                }
            }

        }
    }

    // it passes objects to 'Response Listener' i.e. function which implements the
    // ResponseListener, which handles next flow of code after successful response
    private void dispatchResponse(final String response, final ApiEndpoint apiTag,
                                  final Context activity, final boolean showProgress, final ResponseListener listener,
                                  boolean isDismiss) {
        // parse response from webservice and get ResponseStatus class object
        try {
            // Only the anonymous callback below connects parsing to the listener and the dialog.
            // If parseResponse throws one of the caught exceptions, the stack trace is printed and
            // the listener is never called.
            parseResponse(response, apiTag, new ResponseCallback() {
                @Override
                public void onFinish() {
                    // Runs before the result is delivered, so the dialog closes ahead of
                    // onRequestComplete. It checks isDismiss but not showProgress.
                    if (activity != null && isDismiss) {
                        DialogManager.getInstance().dismiss();
                    }
                }

                @Override
                public void onFailure(String message, int status) {
                    // The dialog is closed only when all of these hold: this call showed progress,
                    // the dialog is still showing, and the caller asked for dismissal.
                    if (activity != null && showProgress) {
                        if (DialogManager.getInstance().isShowing() && isDismiss) {
                            DialogManager.getInstance().dismiss();
                        }
                    }

                    if (listener != null) {
                        // An empty or missing message is replaced, but only when a Context exists.
                        // With a null activity the listener receives a null message.
                        if ((message == null || message.equalsIgnoreCase("")) && activity != null) {
                            // For FORGOT_PASSWORD the text comes from the top-level "result" field
                            // of the raw body, not the unwrapped one. If that field is missing,
                            // the message stays null.
                            if (apiTag == ApiEndpoint.FORGOT_PASSWORD) {
                                try {
                                    JSONObject serviceObj = new JSONObject(response);
                                    message = serviceObj.getString("result");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other endpoint falls back to the generic maintenance text.
                                message = AppHelper.getLocalizedString(activity, R.string.short_maintenance);
                            }
                        }

                        listener.onRequestError(message, status, apiTag);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    if (listener != null) {
                        // Receives whatever deliverResponse produced: the parsed model, or the
                        // ResponseStatus for status-only endpoints.
                        listener.onRequestComplete(apiTag, object);
                    }
                }
            });
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every path calls onFailure, or calls onFinish followed by deliverResponse. Which one runs
     * depends on the body's own status, not the HTTP code.
     */
    private static void parseResponse(String response, final ApiEndpoint apiTag, ResponseCallback callback)
            throws IOException, ClassNotFoundException {
        JSONObject serviceObj;
        String serviceStatus;

        if (callback != null) {
            // STEP needs a top-level "status" equal to "OK", ignoring case. Otherwise onFailure
            // gets fixed text with status 2. A missing field or bad JSON calls onFailure with no
            // message.
            if (apiTag == ApiEndpoint.STEP) {

                // parsing <step> response
                try {
                    serviceObj = new JSONObject(response);
                    serviceStatus = serviceObj.getString("status");
                    if (serviceStatus.equalsIgnoreCase("OK")) {
                        // The dialog is closed before the steps are delivered to the listener.
                        callback.onFinish();
                        deliverResponse(response, null, apiTag, callback);
                    } else {
                        callback.onFailure("No steps found.", STATUS_ERROR);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(null, STATUS_ERROR);
                }

            } else {
                String serviceResult;
                try {
                    // parsing data from the webservice, unwrapping the nested result if present
                    serviceObj = new JSONObject(response);
                    // If the body has the wrapper key, its value is parsed again and replaces the
                    // body. Everything after this, including model parsing, sees only the inner
                    // object. getString returns JSON text whether that value is a string or an
                    // object.
                    if (serviceObj.has(Constants.RESULT_WRAPPER_KEY)) {
                        serviceResult = serviceObj.getString(Constants.RESULT_WRAPPER_KEY);
                        serviceObj = new JSONObject(serviceResult);
                    }

                    // get ResponseStatus class instance(class object) form server response and check whether response have error or not
                    ResponseStatus responseStatus = gson.fromJson(serviceObj.toString(), ResponseStatus.class);
                    // if there is no error in response
                    if (responseStatus.isSuccess()) {
                        callback.onFinish();
                        deliverResponse(serviceObj.toString(), responseStatus, apiTag, callback);
                    } else if (apiTag == ApiEndpoint.SPECIAL_OFFERS) {
                        deliverResponse(serviceObj.toString(), responseStatus, apiTag, callback);
                    } else {
                        // Other unsuccessful bodies never reach model parsing. Only the message or
                        // result and the status are passed on.
                        deliverStatus(responseStatus, callback);

                    }
                } catch (JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    // Reached for malformed JSON or a ResponseStatus that Gson cannot map. No
                    // localized text is supplied here, so dispatchResponse fills one in when it
                    // can.
                    callback.onFailure(null, STATUS_ERROR);
                }

            }
        }
    }

    /**
     * Every request gets a JSON content type. The Authorization header from AppHelper.md5Hash() is
     * added only while Constants.sendAuthHeader is true.
     */
    private HashMap<String, String> buildHeaders() {
        // A new map is built on every call, so a change to sendAuthHeader affects the next request
        // that reads its headers.
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");

        if (Constants.sendAuthHeader) {
            params.put("Authorization", AppHelper.md5Hash());
        }

        return params;
    }

    // makes a string or JSON object request using a map of parameters
    public void sendFormRequest(final Context activity, String serviceName, Map<String, String> requestParams,
                                final ResponseListener listener, final ApiEndpoint apiTag, final Boolean showProgress,
                                RequestType requestType) {

        // checks whether internet connection is available or not
        if (AppHelper.isNetworkAvailable()) {
            // Logging uses the built URL even when serviceName is already a full URL.
            if (requestParams == null) {
                AppLogger.log(TAG + " " + buildUrl(serviceName) + " No requestParams");
            } else {
                AppLogger.log(TAG + " " + buildUrl(serviceName) + " " + requestParams.toString());
            }

            // The dialog is shown even if one is already open, unlike sendJsonRequest.
            if (showProgress) {
                DialogManager.getInstance().showProgress(activity);
            }

            String requestUrl;
            // URLUtil.isNetworkUrl accepts http and https URLs, and those are used as given. A
            // bare name such as "GetMenu" gets the base URL prepended.
            if (!URLUtil.isNetworkUrl(serviceName)) {
                requestUrl = buildUrl(serviceName);
            } else {
                requestUrl = serviceName;
            }

            int requestMethod;
            // These values are Volley's Request.Method codes: 0 is GET, 1 is POST and -1 is the
            // deprecated GET-or-POST mode.
            switch (requestType) {
                case STRING_REQUEST_GET:
                case JSON_REQUEST_GET:
                    requestMethod = 0;
                    break;
                case STRING_REQUESTPOST:
                case JSON_REQUEST_POST:
                    requestMethod = 1;
                    break;
                default:
                    requestMethod = -1;
                    break;
            }

            // String request types send requestParams as form fields through getParams(). The others send
            // them as a JSON object body.
            if (requestType == RequestType.STRING_REQUEST_GET
                    || requestType == RequestType.STRING_REQUESTPOST) {
                StringRequest request =
                        new StringRequest(requestMethod, requestUrl,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.v("TAG", response);
                                        // Responses from this method always let the callbacks
                                        // close the dialog.
                                        dispatchResponse(response, apiTag, activity, showProgress,
                                                listener, true);

                                    }
                                }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();

                                handleError(error, apiTag, activity, showProgress, listener);
                            }
                        }) {
                            @Override
                            public Map<String, String> getHeaders() {
                                return buildHeaders();
                            }

                            @Override
                            protected Map<String, String> getParams() {
                                // The form content type is the request's own; requestParams must
                                // not be null on this path.
                                return requestParams;
                            }
                        };

                BaseApplication.getInstance().setRetryPolicy(request);
                // The endpoint name is the queue tag, so every request for one endpoint shares the
                // same tag.
                BaseApplication.getInstance().addToRequestQueue(apiTag.name(), request);
            } else {
                // Passing a null body lets a GET or a parameterless POST go out without content.
                JSONObject requestObj = null;
                if (requestParams != null)
                    requestObj = new JSONObject(requestParams);

                JsonObjectRequest request =
                        new JsonObjectRequest(requestMethod, requestUrl,
                                requestObj, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject responseObj) {
                                // The parsed JSONObject is turned back into text so that both
                                // request kinds share one parsing path.
                                dispatchResponse(responseObj.toString(), apiTag, activity, showProgress,
                                        listener, true);

                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                                handleError(error, apiTag, activity, showProgress, listener);
                            }
                        }
                        ) {
                            @Override
                            public Map<String, String> getHeaders() {
                                return buildHeaders();
                            }
                        };

                BaseApplication.getInstance().setRetryPolicy(request);
                BaseApplication.getInstance().addToRequestQueue(apiTag.name(), request);
            }
        } else {
            // Without a network, only an alert is shown. No request is queued, the progress dialog
            // is not opened and the listener is never called.
            DialogManager.getInstance().showAlert(activity, AppHelper.getLocalizedString(activity, R
                            .string.internet_not_found),
                    true, AppHelper.getLocalizedString(activity, R.string.ok));
        }
    }

    // makes a string or JSON object request using an object of parameters
    public void sendJsonRequest(final Context activity, String serviceName, JSONObject requestParams,
                                final ResponseListener listener, final ApiEndpoint apiTag, final Boolean showProgress,
                                RequestType requestType, final boolean dismiss) {
        if (AppHelper.isNetworkAvailable()) {
            if (requestParams == null) {
                AppLogger.log(TAG + " " + buildUrl(serviceName) + " No requestParams");
            } else {
                AppLogger.log(TAG + " " + buildUrl(serviceName) + " " + requestParams.toString());
            }

            // The dialog is opened only if none is showing, so overlapping calls share one dialog.
            if (showProgress) {
                if (!DialogManager.getInstance().isShowing()) {
                    DialogManager.getInstance().showProgress(activity);
                }
            }

            String requestUrl;
            if (!URLUtil.isNetworkUrl(serviceName)) {
                requestUrl = buildUrl(serviceName);
            } else {
                requestUrl = serviceName;
            }

            int requestMethod;
            // Unlike sendFormRequest, this method uses the plain GET and POST types for JSON
            // bodies.
            switch (requestType) {
                case STRING_REQUEST_GET:
                case GET:
                    requestMethod = 0;
                    break;
                case POST:
                    requestMethod = 1;
                    break;
                default:
                    requestMethod = -1;
                    break;
            }

            // Only these three request types queue anything. Any other value matches no case and
            // sends nothing.
            switch (requestType) {
                case STRING_REQUEST_GET:
                    // This string GET carries no body or form fields. requestParams is only
                    // written to the log.
                    StringRequest request =
                            new StringRequest(requestMethod, requestUrl,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            AppLogger.log("TAG", "Response:" + response);
                                            // The caller's dismiss flag decides whether a finished
                                            // response closes the dialog, which lets a dialog stay
                                            // open across several calls.
                                            dispatchResponse(response, apiTag, activity, showProgress,
                                                    listener, dismiss);
                                        }
                                    }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    error.printStackTrace();
                                    handleError(error, apiTag, activity, showProgress, listener);
                                }
                            }) {
                                @Override
                                public Map<String, String> getHeaders() {
                                    return buildHeaders();
                                }
                            };
                    BaseApplication.getInstance().setRetryPolicy(request);
                    BaseApplication.getInstance().addToRequestQueue(apiTag.name(), request);
                    break;
                case POST:
                case GET:
                    // requestParams becomes the request body as given, and a null sends none.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestMethod, requestUrl, requestParams, new
                            Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppLogger.log("TAG", "Response:" + response.toString());
                            dispatchResponse(response.toString(), apiTag, activity, showProgress,
                                    listener, dismiss);
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();

                            handleError(error, apiTag, activity, showProgress, listener);

                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() {
                            return buildHeaders();
                        }

                    };

                    BaseApplication.getInstance().setRetryPolicy(jsonObjectRequest);
                    BaseApplication.getInstance().addToRequestQueue(apiTag.name(), jsonObjectRequest);
                    break;
            }
        } else {
            DialogManager.getInstance().showAlert(activity, AppHelper.getLocalizedString(activity, R
                            .string.internet_not_found),
                    true, AppHelper.getLocalizedString(activity, R.string.ok));
        }
    }

    /**
     * Connects parseResponse to dispatchResponse. onFinish runs only when a body is accepted and
     * just before its result is delivered. onSuccess or onFailure then carries that result.
     */
    private interface ResponseCallback {
        void onFinish();

        void onSuccess(Object object);

        void onFailure(String message, int status);
    }
}
