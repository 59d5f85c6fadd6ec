/*
 * Converts InviteModel to and from JSON and makes three invite-related POST calls. StartGame,
 * StartWithInviteCode and GetInvitedUsersByMe follow one pattern: build a new OkHttpClient and
 * helper, and append postUrl to ConstantResurce.getInvitePreUrl(). Each then serializes the
 * PostModel to JSON text with the local ModelToJson overload, posts it, and forwards the JobModel
 * to the caller's listener. An IOException is turned into a failure JobModel through
 * OkHttpHelper.failure, so the listener is called on that path too.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.InviteModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PostModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.OkHttpHelper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteService implements IInviteService<InviteModel, String> {

    /**
     * Callback through which each POST method reports its result.
     */
    public interface OnJobDoneListener {
        void onJobDone(JobModel jobModel);
    }


    @Override
    public void InsertJsonArray(String jsonString) {
    }

    @Override
    public void InsertJsonObject(String jsonString) {
    }

    @Override
    public void InsertOrUpdate(InviteModel entity) {
    }

    /**
     * The class literal tells the shared converter to build an InviteModel.
     */
    public InviteModel JsonToModel(String jsonString) {
        return sharedService.JsonToModel(jsonString, InviteModel.class);
    }

    @Override
    public JSONObject ModelToJson(InviteModel entity) {
        return sharedService.ModelToJson(entity);
    }

    /**
     * List overload; each entity becomes one element of the JSONArray.
     */
    public JSONArray ModelToJson(ArrayList<InviteModel> entityList) {
        return sharedService.ModelToJson(entityList);
    }

    /**
     * Parses JSON array text into InviteModel objects.
     */
    public ArrayList<InviteModel> ArrayJsonToModel(String jsonString) {
        return sharedService.ArrayJsonToModel(jsonString, InviteModel.class);
    }

    @Override
    public InviteModel GetById(String s) {
        return null;
    }

    @Override
    public List<InviteModel> GetAll() {
        return null;
    }

    @Override
    public InviteModel GetFirst() {
        return null;
    }

    @Override
    public long GetCount(String whereClause) {
        return 0;
    }

    @Override
    public void DeleteAll() {
    }

    @Override
    public void DeleteByEntity(InviteModel entity, String whereClause, String[] whereArgs) {
    }

    //region Master Methods

    public JSONObject ModelToJson(PostModel entity) {
        // Gson serializes the PostModel to a string, and org.json parses that string back into a
        // JSONObject. If either step throws, the stack trace is printed and null is returned.
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(gson.toJson(entity));

            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts postModel to the invite address built from postUrl and passes the result to
     * onJobDoneListener.
     */
    public void StartGame(final String postUrl, PostModel postModel, final OnJobDoneListener onJobDoneListener) {
        // Each call creates its own client instead of sharing one across requests.
        final OkHttpClient mOkHttpClient = new OkHttpClient();

        try {
            OkHttpHelper okHttpHelper = new OkHttpHelper(mOkHttpClient, true);

            // These calls use getInvitePreUrl rather than the getPreUrl used by ConfigService. The
            // path is appended with no separator added.
            String fullUrl = ConstantResurce.getInvitePreUrl() + postUrl;

            // The body is the PostModel's Gson JSON as text. For example, an object whose only
            // field is n = 1 posts {"n":1}.
            okHttpHelper.httpPost(fullUrl, ModelToJson(postModel).toString(), new OkHttpHelper.OnOkHttpListener() {
                @Override
                public void JobDone(JobModel jobModel) {
                    // The JobModel is forwarded as received.
                    onJobDoneListener.onJobDone(jobModel);
                }
            });

        } catch (IOException e) {
            // On IOException the trace is printed and the listener gets a failed result.
            e.printStackTrace();
            onJobDoneListener.onJobDone(OkHttpHelper.failure(e.toString()));
        }
    }

    /**
     * Follows the same flow as StartGame; only the caller-supplied postUrl and body make the
     * requests differ.
     */
    public void StartWithInviteCode(final String postUrl, PostModel postModel, final OnJobDoneListener onJobDoneListener) {
        final OkHttpClient mOkHttpClient = new OkHttpClient();

        try {
            OkHttpHelper okHttpHelper = new OkHttpHelper(mOkHttpClient, true);

            String fullUrl = ConstantResurce.getInvitePreUrl() + postUrl;

            okHttpHelper.httpPost(fullUrl, ModelToJson(postModel).toString(), new OkHttpHelper.OnOkHttpListener() {
                @Override
                public void JobDone(JobModel jobModel) {
                    // The JobModel is passed through to the caller unchanged.
                    onJobDoneListener.onJobDone(jobModel);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // Reports the IOException as a failure result, so the caller's listener still runs.
            onJobDoneListener.onJobDone(OkHttpHelper.failure(e.toString()));
        }
    }

    /**
     * Same POST flow again: the invite prefix plus postUrl, with the PostModel's JSON as the body.
     */
    public void GetInvitedUsersByMe(final String postUrl, PostModel postModel, final OnJobDoneListener onJobDoneListener) {
        final OkHttpClient mOkHttpClient = new OkHttpClient();

        try {
            OkHttpHelper okHttpHelper = new OkHttpHelper(mOkHttpClient, true);

            String fullUrl = ConstantResurce.getInvitePreUrl() + postUrl;

            okHttpHelper.httpPost(fullUrl, ModelToJson(postModel).toString(), new OkHttpHelper.OnOkHttpListener() {
                @Override
                public void JobDone(JobModel jobModel) {
                    // The JobModel is handed to the caller without inspection.
                    onJobDoneListener.onJobDone(jobModel);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // Wraps the exception text in a failure JobModel so the listener is still called.
            onJobDoneListener.onJobDone(OkHttpHelper.failure(e.toString()));
        }
    }
    //endregion
}
