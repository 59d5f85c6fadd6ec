/*
 * Builds HTTP requests with Volley against a base url from ConstantResurce, queues them, and
 * reports each outcome to an OnVolleyListener as a JobModel. A caller sets up an instance through
 * chained setters (url, JSON body or array, retry count, cache flag) and then calls one request
 * method. That method reads those fields when it is called, builds the request, and adds it to the
 * queue held by VolleyRequestSingelton. Timeouts are picked from the network type once, in the
 * constructor, and setters can override them later. Success and error paths both end in
 * listener.JobDone, where IsSuccess tells them apart and some methods also set UnAuthorized.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.network;

import android.content.Context;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.AndroidUtilities;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ApplicationLoader;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * همه ی متدهای موجود در این کلاس VolleyRequestSingelton  مقداردهی شده است جهت داشتن درخواست میباشد
 * تایم اوت ها بر اساس سرعت شبکه تعریف شده اند  همچنین میتوانید تعداد دفعات
 * تکرار خطای درخواست را بیشتر یا کمتر کنید
 * <br/>
 * <br/>
 * <li>SetTimeout Connection Time Out Timer Setting</li>
 * <li>getConnectTimeoutGet get Get TimeOut By Network Type</li>
 * <li>getConnectTimeoutPost get Post TimeOut By Network Type</li>
 * <li>getConnectTimeoutProvider get Provider TimeOut By Network Type</li>
 *
 */

public class VolleyHandler {

    /**
     * Get TimeOutType TimeOut By Network Type
     */
    private int connectTimeoutGet = 10000;
    /**
     * Post TimeOutType TimeOut By Network Type
     */
    private int connectTimeoutPost = 10000;
    /**
     * Provider TimeOutType TimeOut By Network Type
     */
    private int connectTimeoutProvider = 10000;
    /**
     * cache for response
     */
    private boolean ShouldCache = false;
    /**
     * request priority
     */
    private Request.Priority priority = Request.Priority.HIGH;
    /**
     * value of Jason Data Sending To Sever For Post
     */
    private JSONObject httpPostData;

    /**
     * value of Jason Data Sending To Sever For Post
     */
    private JSONArray httpPostDataArray;

    /**
     * Seting Request Url
     */
    private String httpUrl;

    /**
     * Receives the result of each request
     */
    private OnVolleyListener listener;

    /**
     * Application Context  for volley Execution
     */
    private Context httpContext;

    /**
     * Retry count for failed requests
     */
    private int RetryCount;


    /**
     * Stores the listener and then picks the timeouts for the network type seen at this moment.
     * The context is read from the static ApplicationLoader field as it stands when the handler is
     * built, and every request method passes it to VolleyRequestSingelton.getInstance.
     */
    public VolleyHandler(OnVolleyListener listener) {
        this.listener = listener;
        SetTimeout();
        httpContext = ApplicationLoader.applicationContext;
    }

    /**
     * Leaves the listener null. Every success and error callback calls listener.JobDone, so
     * SetVolleyListener has to be called before a request is issued.
     */
    public VolleyHandler() {
        httpContext = ApplicationLoader.applicationContext;
        SetTimeout();
    }

    public JSONArray getHttpPostDataArray() {
        return httpPostDataArray;
    }

    /**
     * Like the other setters, this returns this so that calls chain, e.g. new
     * VolleyHandler(l).setHttpUrl(path).setRetryCount(2).GetRequest(). The array is read only by
     * PostArrayRequest.
     */
    public VolleyHandler setHttpPostDataArray(JSONArray httpPostDataArray) {
        this.httpPostDataArray = httpPostDataArray;
        return this;
    }

    /**
     * Timeouts are in milliseconds and are passed to DefaultRetryPolicy as the initial socket
     * timeout of a request.
     */
    public int getConnectTimeoutGet() {
        return connectTimeoutGet;
    }

    /**
     * The Get timeout is read by GetRequest, GetRequestArray, GetRequestWithToken,
     * GetRequestWithTokenArray, both string GET methods, and also PostRequestString. Only requests
     * built after this call see the new value.
     */
    public VolleyHandler setConnectTimeoutGet(int connectTimeoutGet) {
        this.connectTimeoutGet = connectTimeoutGet;
        return this;
    }

    public int getConnectTimeoutPost() {
        return connectTimeoutPost;
    }

    /**
     * The Post timeout is read by PostRequest, PostArrayRequest and PostRequestWithToken when each
     * builds its request.
     */
    public VolleyHandler setConnectTimeoutPost(int connectTimeoutPost) {
        this.connectTimeoutPost = connectTimeoutPost;
        return this;
    }

    public int getConnectTimeoutProvider() {
        return connectTimeoutProvider;
    }

    public VolleyHandler setConnectTimeoutProvider(int connectTimeoutProvider) {
        this.connectTimeoutProvider = connectTimeoutProvider;
        return this;
    }

    public Request.Priority getPriority() {
        return priority;
    }

    public VolleyHandler setPriority(Request.Priority priority) {
        this.priority = priority;
        return this;
    }

    public boolean isShouldCache() {
        return ShouldCache;
    }

    /**
     * Read through isShouldCache by each request method except GetRequestFile at the moment it
     * builds its request, so call this before the request method. It is false unless set here.
     */
    public VolleyHandler setShouldCache(boolean shouldCache) {
        ShouldCache = shouldCache;
        return this;
    }

    /**
     * SetTimeout Connection Time Out Timer Setting
     */
    private void SetTimeout() {
        // Runs from both constructors, so the timeouts reflect the network at construction. A
        // handler kept across a network change keeps the old values until the setters change them.
        // For example, on 4G a GET starts with 7000 ms and a POST with 10000 ms, while on 3G a
        // POST gets 120000 ms.
        AndroidUtilities.NetWorkType type = AndroidUtilities.getNetworkType();
        switch (type) {
            case NETWORK_TYPE_2G:
                setConnectTimeoutGet(15000);
                setConnectTimeoutPost(20000);
                setConnectTimeoutProvider(1000);
                break;

            case NETWORK_TYPE_3G:
                setConnectTimeoutGet(10000);
                setConnectTimeoutPost(120000);
                setConnectTimeoutProvider(5000);
                break;
            case NETWORK_TYPE_4G:
                setConnectTimeoutGet(7000);
                setConnectTimeoutPost(10000);
                setConnectTimeoutProvider(4000);
                break;
            case NETWORK_TYPE_Wifi:
                setConnectTimeoutGet(7000);
                setConnectTimeoutPost(10000);
                setConnectTimeoutProvider(4000);
                break;
            case Unknown:
                setConnectTimeoutGet(10000);
                setConnectTimeoutPost(120000);
                setConnectTimeoutProvider(7000);
                break;
            // Any other value leaves the field initial values of 10000 ms for all three timeouts.
            default:
                break;
        }
    }

    /***
     * Seting Request Url
     * @param httpUrl Request Sending to Sever Url
     * @return VolleyHandler
     */
    public VolleyHandler setHttpUrl(String httpUrl) {
        // Every method except GetRequestFile treats this as a path and joins it to GetPreUrl,
        // either directly or through UriBuilder. GetRequestFile sends it exactly as given.
        this.httpUrl = httpUrl;
        return this;
    }

    /***
     * value of Jason Data Sending To Sever For Post
     * @param httpPostData Request value for Using Post Method
     * @return VolleyHandler
     */
    public VolleyHandler setHttpPostData(JSONObject httpPostData) {
        // PostRequestString and PostRequest need this set and non-null, because their getHeaders
        // call toString on it. PostRequest and PostRequestWithToken also send it as the JSON
        // request body.
        this.httpPostData = httpPostData;
        return this;
    }

    /**
     * Sets the retry count; always 0 in debug mode
     *
     * @param retryCount how many retries for a failed request
     * @return VolleyHandler
     */
    public VolleyHandler setRetryCount(int retryCount) {
        // The value is read when a request is built, so set it before calling a request method.
        // Left unset it stays 0, and a failed request is then not retried.
        this.RetryCount = AndroidUtilities.IsDebugMode() ? 0 : retryCount;
        return this;
    }


    /**
     * متد درخواست رشته ای ازسمت کاربر
     *
     * @return VolleyHandler
     */
    public VolleyHandler PostRequestString() {
        // The queue returned here is not kept. The request is actually enqueued at the end through
        // addToRequestQueue.
        VolleyRequestSingelton.getInstance(httpContext).getRequestQueue();
        // Unlike the JSON methods, the url is joined to the prefix without UriBuilder, so it is
        // not percent-encoded. The JSON payload travels in a "model" header instead of the body,
        // and the raw response text comes back in stringResult.
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, GetPreUrl() + httpUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String stringResult) {
                try {
                    JobModel jobModel = new JobModel();
                    jobModel.IsSuccess = true;
                    jobModel.stringResult = stringResult;
                    jobModel.Message = "";
                    listener.JobDone(jobModel);

                } catch (Exception e) {
                    e.printStackTrace();
                    JobModel jobModel = new JobModel();
                    jobModel.IsSuccess = false;
                    jobModel.jsonObject = null;
                    jobModel.Message = e.getMessage();
                    listener.JobDone(jobModel);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Message holds error.toString(), which includes the Volley error class name.
                // jsonObject is left null, and failures here never set UnAuthorized.
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.jsonObject = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }

        ) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls getHeaders when it performs the request, not when PostRequestString
                // runs. So httpPostData is read at that later time, and a change made before
                // dispatch is what gets sent.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("model", httpPostData.toString());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Sets the Content-Type header Volley sends with a request body. The same value is
                // used by every request type in this class.
                return "application/data; charset=utf-8";
            }
        };
        // DefaultRetryPolicy adds timeout times the multiplier after each failure, so 1.0f doubles
        // the timeout. For example, with 7000 ms and RetryCount 2 there are up to three attempts,
        // timing out at 7000, 14000 and 28000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                connectTimeoutGet,
                RetryCount,
                1.0f));
        request.setShouldCache(isShouldCache());
        // Enqueues and returns at once. The result arrives later through listener.JobDone, and the
        // handler is returned for chaining.
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(request);
        return this;
    }


    /**
     * متد درخواست ازسمت کاربر
     *
     * @return VolleyHandler
     */
    public VolleyHandler PostRequest() {

        // Sends httpPostData as the JSON body to the url built by UriBuilder. It adds a
        // "postModel" header but no Authorization header.
        JsonObjectRequest req = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                UriBuilder(httpUrl), httpPostData,
                new com.android.volley.Response.Listener<JSONObject>()

                {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The listener gets the response before the verbose log line. toString(4)
                        // pretty-prints with an indent of four and can throw JSONException, which
                        // the catch handles.
                        try {
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = true;
                            jobModel.jsonObject = response;
                            jobModel.Message = "";
                            listener.JobDone(jobModel);
                            VolleyLog.v("Response:%n %s", response.toString(4));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = false;
                            jobModel.jsonObject = null;
                            jobModel.Message = e.getMessage();
                            listener.JobDone(jobModel);

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are reported without the UnAuthorized check, so an authentication failure
                // appears only as IsSuccess false with its message.
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.jsonObject = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }
        ) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Repeats the body as JSON text in a header. Because getHeaders runs when Volley
                // dispatches the request, the header reflects httpPostData at that point.
                headers.put("postModel", httpPostData.toString());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        // Uses the Post timeout, for example 20000 ms on 2G or 10000 ms on 4G or Wi-Fi. The
        // attempt count follows RetryCount.
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutPost,
                        RetryCount, 1.0f));

        req.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req);
        return this;
    }


    /**
     * متد درخواست ازسمت کاربر
     *
     * @return VolleyHandler
     */
    public VolleyHandler PostArrayRequest() {

        // httpPostDataArray is converted to text right here, when the method is called, so it must
        // be set first. Later changes to the array do not reach this request. The response is
        // handled as a JSONObject, as the listener type shows.
        CustomRequest req = new CustomRequest(com.android.volley.Request.Method.POST,
                UriBuilder(httpUrl), httpPostDataArray.toString(),
                new com.android.volley.Response.Listener<JSONObject>()

                {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = true;
                            jobModel.jsonObject = response;
                            jobModel.Message = "";
                            listener.JobDone(jobModel);
                            VolleyLog.v("Response:%n %s", response.toString(4));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = false;
                            jobModel.jsonObject = null;
                            jobModel.Message = e.getMessage();
                            listener.JobDone(jobModel);

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.jsonObject = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }
        ) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The bearer token is fetched from ApplicationLoader each time Volley asks for
                // headers. The request therefore carries whatever getToken returns at dispatch
                // time, not at build time.
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutPost,
                        RetryCount, 1.0f));

        req.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req);
        return this;
    }

    /**
     * متد درخواست ازسمت کاربر
     *
     * @return VolleyHandler
     */
    public VolleyHandler PostRequestWithToken() {

        // Sends the same body as PostRequest, but with a bearer Authorization header instead of
        // the postModel header. Its error path also flags authentication failures.
        JsonObjectRequest req = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                UriBuilder(httpUrl), httpPostData,
                new com.android.volley.Response.Listener<JSONObject>()

                {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = true;
                            jobModel.jsonObject = response;
                            jobModel.Message = "";
                            listener.JobDone(jobModel);
                            VolleyLog.v("Response:%n %s", response.toString(4));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = false;
                            jobModel.jsonObject = null;
                            jobModel.Message = e.getMessage();
                            listener.JobDone(jobModel);

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.jsonObject = null;
                // Volley raises AuthFailureError for HTTP 401 and 403 responses, and its toString
                // contains the class name. The other two words are matched as plain case-sensitive
                // substrings of the same text. For example, a 401 reply sets UnAuthorized true
                // alongside IsSuccess false, so the caller can tell it apart from other failures.
                if (error.toString().contains("AuthFailureError") || error.toString().contains("authentication") || error.toString().contains("Authorized")) {
                    jobModel.UnAuthorized = true;
                }
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }
        ) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutPost,
                        RetryCount, 1.0f));

        req.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req);
        return this;
    }

    /**
     * متد دریافت
     *
     * @return VolleyHandler
     */
    public VolleyHandler GetRequest() {
        // A GET with a null body to the UriBuilder url. It still sends the bearer header, but its
        // error path never sets UnAuthorized.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET,
                UriBuilder(httpUrl), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = true;
                            jobModel.jsonObject = response;
                            jobModel.Message = "";
                            listener.JobDone(jobModel);
                            VolleyLog.v("Response:%n %s", response.toString(4));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = false;
                            jobModel.jsonObject = null;
                            jobModel.Message = e.getMessage();
                            listener.JobDone(jobModel);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed GET is reported with IsSuccess false and the error text only.
                // jsonArray, stringResult and UnAuthorized are left at whatever JobModel starts
                // with.
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.jsonObject = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        // Uses the Get timeout, for example 15000 ms on 2G, with the same doubling on each retry.
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutGet,
                        RetryCount, 1.0f));

        req.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req);
        return this;

    }

    /**
     * متد دریافت
     *
     * @return VolleyHandler
     */
    public VolleyHandler GetRequestArray() {
        // Expects a top-level JSON array in the response. On success it goes into jsonArray, with
        // jsonObject set to null.
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET,
                UriBuilder(httpUrl), null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = true;
                            jobModel.jsonObject = null;
                            jobModel.jsonArray = response;
                            jobModel.Message = "";
                            listener.JobDone(jobModel);
                            VolleyLog.v("Response:%n %s", response.toString(4));
                        } catch (JSONException e) {
                            // Both result fields are cleared, so on this path a caller checking
                            // jsonArray sees null.
                            e.printStackTrace();
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = false;
                            jobModel.jsonObject = null;
                            jobModel.jsonArray = null;
                            jobModel.Message = e.getMessage();
                            listener.JobDone(jobModel);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.jsonObject = null;
                // Both result fields are null on failure. No UnAuthorized flag is set here, unlike
                // GetRequestWithTokenArray.
                jobModel.jsonArray = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutGet,
                        RetryCount, 1.0f));

        req.setShouldCache(isShouldCache());
        // Adding request to request queue

        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req);
        return this;

    }

    /**
     * متد دریافت
     *
     * @return VolleyHandler
     */
    public VolleyHandler GetRequestWithToken() {
        // Matches GetRequest, except that authentication failures are marked with UnAuthorized.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET,
                UriBuilder(httpUrl), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = true;
                            jobModel.jsonObject = response;
                            jobModel.Message = "";
                            listener.JobDone(jobModel);
                            VolleyLog.v("Response:%n %s", response.toString(4));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = false;
                            jobModel.jsonObject = null;
                            jobModel.Message = e.getMessage();
                            listener.JobDone(jobModel);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                // This is the same substring test used by PostRequestWithToken. It runs before
                // Message is filled, but both only read error.
                if (error.toString().contains("AuthFailureError") || error.toString().contains("authentication") || error.toString().contains("Authorized")) {
                    jobModel.UnAuthorized = true;
                }
                jobModel.jsonObject = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }
        ) {

            @Override
            protected String getParamsEncoding() {
                return super.getParamsEncoding();
            }

            @Override
            public String toString() {
                return super.toString();
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returning null means Volley builds no form parameters for this request.
                return null;
            }
        };
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutGet,
                        RetryCount, 1.0f));

        req.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req);
        return this;

    }

    /**
     * متد دریافت
     *
     * @return VolleyHandler
     */
    public VolleyHandler GetRequestFile() {
        // A POST to httpUrl exactly as given, with no prefix, encoding, headers, retry policy or
        // cache setting. Those last two therefore stay at Volley's defaults.
        Request mRequest = new Request<byte[]>(Request.Method.POST, httpUrl, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // Keeps the raw response bytes. HttpHeaderParser.parseCacheHeaders builds the
                // cache entry from the response headers.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(byte[] response) {
                // The JobModel carries only IsSuccess true and an empty Message. The response
                // bytes are not copied into it.
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = true;
                jobModel.Message = "";
                listener.JobDone(jobModel);
            }
        };
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(mRequest);
        return this;

    }

    /**
     * Prefixes the base url and encodes it, keeping the url separators and the escapes already in it readable
     */
    private String UriBuilder(String s) {
        try {
            // Percent-encodes the whole prefixed url, then the replace chain restores the
            // separators. For example, "a/b?x=1 y" encodes to "a%2Fb%3Fx%3D1+y" and comes back as
            // "a/b?x=1+y".
            s = URLEncoder.encode(GetPreUrl() + s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // "%25" is restored last, so an escape already in the path survives. For example, "%20"
        // encodes to "%2520" and returns to "%20". A literal "+" stays "%2B", and a space becomes
        // "+".
        return s.replace("%3A", ":").replace("%3F", "?").replace("%3D", "=").replace("%26", "&").replace("%2F", "/").replace("%25", "%");
    }

    /**
     * متد دریافت
     *
     * @return VolleyHandler
     */
    public VolleyHandler GetRequestWithTokenArray() {
        // Matches GetRequestArray, except that authentication failures set UnAuthorized.
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET,
                UriBuilder(httpUrl), null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = true;
                            jobModel.jsonObject = null;
                            jobModel.jsonArray = response;
                            jobModel.Message = "";
                            listener.JobDone(jobModel);
                            VolleyLog.v("Response:%n %s", response.toString(4));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JobModel jobModel = new JobModel();
                            jobModel.IsSuccess = false;
                            jobModel.jsonObject = null;
                            jobModel.jsonArray = null;
                            jobModel.Message = e.getMessage();
                            listener.JobDone(jobModel);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                // Uses the same three-substring test as the other token methods. Both result
                // fields are then cleared.
                if (error.toString().contains("AuthFailureError") || error.toString().contains("authentication") || error.toString().contains("Authorized")) {
                    jobModel.UnAuthorized = true;
                }
                jobModel.jsonObject = null;
                jobModel.jsonArray = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }
        ) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutGet,
                        RetryCount, 1.0f));

        req.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req);
        return this;

    }

    /**
     * متد دریافت
     *
     * @return VolleyHandler
     */

    public VolleyHandler GetStringRequestWithToken() {
        VolleyRequestSingelton.getInstance(httpContext).getRequestQueue();
        // A GET to the UriBuilder url with the bearer header. The body is returned untouched in
        // stringResult.
        StringRequest req1 = new StringRequest(Request.Method.GET,
                UriBuilder(httpUrl), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String stringResult) {
                try {
                    JobModel jobModel = new JobModel();
                    jobModel.IsSuccess = true;
                    jobModel.stringResult = stringResult;
                    jobModel.Message = "";
                    listener.JobDone(jobModel);

                } catch (Exception e) {
                    e.printStackTrace();
                    JobModel jobModel = new JobModel();
                    jobModel.IsSuccess = false;
                    jobModel.jsonObject = null;
                    jobModel.Message = e.getMessage();
                    listener.JobDone(jobModel);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                // Marks authentication failures the same way as the JSON token methods. Callers
                // can therefore react to UnAuthorized regardless of the response type.
                if (error.toString().contains("AuthFailureError") || error.toString().contains("authentication") || error.toString().contains("Authorized")) {
                    jobModel.UnAuthorized = true;
                }
                jobModel.jsonObject = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }

        ) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        req1.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutGet,
                        RetryCount, 1.0f));

        req1.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req1);
        return this;

    }

    /**
     * A GET to the prefix plus httpUrl without UriBuilder, carrying the bearer header. It reports
     * success only when the tag searches below all find their text. In that case the whole page is
     * returned in stringResult.
     */
    public VolleyHandler GetStringRequest() {
        VolleyRequestSingelton.getInstance(httpContext).getRequestQueue();
        StringRequest req1 = new StringRequest(Request.Method.GET,
                GetPreUrl() + httpUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String stringResult) {
                try {
                    // fails into the error result when the page has no og:image / og:Video tags
                    String imgLink = stringResult.substring(stringResult.indexOf("og:image\" content=\""));
                    // Cuts at the first "/>" after the og:image match. If there is none, indexOf
                    // returns -1 and substring(0, -1) throws, which the catch reports as a
                    // failure.
                    imgLink = imgLink.substring(0, imgLink.indexOf("/>"));

                    // Searches for og:Video starting at the first double quote in the page. The
                    // match is case-sensitive, so a page with only "og:video" gets -1 here, and
                    // substring then throws.
                    String videoLink = stringResult.substring(stringResult.indexOf("og:Video\" content=\"", stringResult.indexOf("\"")));
                    JobModel jobModel = new JobModel();
                    jobModel.IsSuccess = true;
                    jobModel.stringResult = stringResult;
                    jobModel.Message = "";
                    listener.JobDone(jobModel);

                } catch (Exception e) {
                    // A missing tag reaches here as StringIndexOutOfBoundsException. The listener
                    // gets IsSuccess false with that exception's message, even though the HTTP
                    // request itself succeeded.
                    e.printStackTrace();
                    JobModel jobModel = new JobModel();
                    jobModel.IsSuccess = false;
                    jobModel.jsonObject = null;
                    jobModel.Message = e.getMessage();
                    listener.JobDone(jobModel);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors land here with the Volley error text. No UnAuthorized
                // check is made.
                VolleyLog.e("Error: ", error.getMessage());
                JobModel jobModel = new JobModel();
                jobModel.IsSuccess = false;
                jobModel.jsonObject = null;
                jobModel.Message = error.toString();
                listener.JobDone(jobModel);
            }
        }

        ) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + ApplicationLoader.getToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/data; charset=utf-8";
            }
        };
        req1.setRetryPolicy(
                new DefaultRetryPolicy(
                        connectTimeoutGet,
                        RetryCount, 1.0f));

        req1.setShouldCache(isShouldCache());
        // Adding request to request queue
        VolleyRequestSingelton.getInstance(httpContext).addToRequestQueue(req1);
        return this;

    }


    /**
     * The callbacks read this field when they run, so replacing the listener also redirects
     * results of requests already queued.
     */
    public VolleyHandler SetVolleyListener(OnVolleyListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The prefix is fetched from ConstantResurce on each call. A change there applies to every
     * request built afterwards.
     */
    public String GetPreUrl() {
        return ConstantResurce.getPreUrl();
    }

    /**
     * Every success and error path in this class ends in JobDone. Check IsSuccess before reading
     * jsonObject, jsonArray or stringResult, since failure paths leave them null or unset.
     */
    public interface OnVolleyListener {
        /**
         * Called with the result of every request of this class, on success and on error
         *
         * @param jobModel result of the request
         */
        void JobDone(JobModel jobModel);
    }
}
