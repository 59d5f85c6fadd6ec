/*
 * Converts ConfigModel to and from JSON and fetches configuration over HTTP. Conversions go
 * through the sharedService held by IConfigService. getConfig appends a path to
 * ConstantResurce.getPreUrl(), sends a GET through OkHttpHelper and hands the resulting JobModel
 * to the caller's listener. A separate ModelToJson overload turns a PostModel into a JSONObject
 * through Gson.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel;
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

public class ConfigService implements IConfigService<ConfigModel, String> {

    /**
     * Callback through which getConfig reports its result.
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
    public void InsertOrUpdate(ConfigModel entity) {
    }

    /**
     * The class literal tells the shared converter which type to build.
     */
    public ConfigModel JsonToModel(String jsonString) {
        return sharedService.JsonToModel(jsonString, ConfigModel.class);
    }

    @Override
    public JSONObject ModelToJson(ConfigModel entity) {
        return sharedService.ModelToJson(entity);
    }

    /**
     * List overload of ModelToJson; it yields a JSONArray instead of a JSONObject.
     */
    public JSONArray ModelToJson(ArrayList<ConfigModel> entityList) {
        return sharedService.ModelToJson(entityList);
    }

    /**
     * Turns a JSON array string into ConfigModel objects through the shared converter.
     */
    public ArrayList<ConfigModel> ArrayJsonToModel(String jsonString) {
        return sharedService.ArrayJsonToModel(jsonString, ConfigModel.class);
    }

    @Override
    public ConfigModel GetById(String s) {
        return null;
    }

    @Override
    public List<ConfigModel> GetAll() {
        return null;
    }

    @Override
    public ConfigModel GetFirst() {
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
    public void DeleteByEntity(ConfigModel entity, String whereClause, String[] whereArgs) {
    }

    //region Master Methods

    public JSONObject ModelToJson(PostModel entity) {
        // Gson first writes the entity as a JSON string, and org.json then parses that string. Any
        // exception in either step is printed, and the method returns null instead of throwing.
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
     * GETs the configuration at postUrl and passes the outcome to onJobDoneListener. The HTTP
     * result and an IOException failure both arrive through this listener.
     */
    public void getConfig(final String postUrl, final OnJobDoneListener onJobDoneListener) {
        // A fresh OkHttpClient is built on each call and handed to the helper.
        final OkHttpClient mOkHttpClient = new OkHttpClient();

        try {
            // The try block covers both the helper construction and the request, so an IOException
            // from either one reaches the catch below.
            OkHttpHelper okHttpHelper = new OkHttpHelper(mOkHttpClient, true);

            // Plain concatenation adds no separator, so a prefix P and postUrl "api/x" give
            // "Papi/x". The slash must come from the prefix or from postUrl.
            String fullUrl = ConstantResurce.getPreUrl() + postUrl;

            okHttpHelper.httpGet(fullUrl, new OkHttpHelper.OnOkHttpListener() {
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
    //endregion
}
