/*
 * Builds OkHttp requests and passes every received response through toJobModel, which reads the
 * body, closes the response and maps the status onto a JobModel. The async flag fixed at
 * construction chooses between execute on the caller's thread and enqueue with a Callback. failure
 * builds the unsuccessful JobModel for all paths and is public.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET and POST through OkHttp, each answering its listener once with a JobModel: IsSuccess and the
 * body text in stringResult on a 2xx answer, else IsSuccess false and a Message. Asynchronous calls
 * answer on OkHttp's own thread. Synchronous ones answer on the calling thread and throw the
 * IOException of a failed exchange instead of answering.
 */
public class OkHttpHelper {

    /**
     * RequestBody.create encodes the post body in the charset named here, UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final boolean async;

    public interface OnOkHttpListener {
        void JobDone(JobModel jobModel);
    }

    public OkHttpHelper(OkHttpClient client, boolean async) {
        this.client = client;
        this.async = async;
    }

    public void httpGet(String url, OnOkHttpListener listener) throws IOException {
        send(new Request.Builder().url(url).get().build(), listener);
    }

    public void httpPost(String url, String body, OnOkHttpListener listener) throws IOException {
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build(), listener);
    }

    private void send(Request request, final OnOkHttpListener listener) throws IOException {
        Call call = client.newCall(request);
        if (!async) {
            // execute blocks the calling thread until the exchange finishes.
            listener.JobDone(toJobModel(call.execute()));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, such as no connection or a timeout, becomes a failed
                // JobModel carrying the exception's text.
                listener.JobDone(failure(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JobModel jobModel;
                try {
                    jobModel = toJobModel(response);
                } catch (IOException e) {
                    jobModel = failure(e.toString());
                }
                listener.JobDone(jobModel);
            }
        });
    }

    private static JobModel toJobModel(Response response) throws IOException {
        // try-with-resources closes the response, and with it the body, on every return path.
        try (Response closing = response) {
            ResponseBody body = closing.body();
            // The body is read even for an error status, but then only the code and message are
            // kept, for example "HTTP 404 Not Found".
            String text = body == null ? "" : body.string();
            if (!closing.isSuccessful()) {
                return failure("HTTP " + closing.code() + " " + closing.message());
            }
            JobModel jobModel = new JobModel();
            jobModel.IsSuccess = true;
            jobModel.stringResult = text;
            jobModel.Message = "";
            return jobModel;
        }
    }

    /**
     * A failed JobModel leaves stringResult unset.
     */
    public static JobModel failure(String message) {
        JobModel jobModel = new JobModel();
        jobModel.IsSuccess = false;
        jobModel.Message = message;
        return jobModel;
    }
}
