/*
 * Static helpers that keep each user's search history in the local database reached through
 * DBHelper. insertHistory checks querySearchHistoryText for a duplicate, trims the history through
 * querySearchHistory and then saves; the delete methods remove a user's rows or one text. Every
 * method maps a null or empty user id to "", so writes and reads use the same key.
 */
package com.bellaza.ole.shopping.model;

import android.text.TextUtils;

import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class SearchHistoryModel {

    public static void insertHistory(String text){
        if (TextUtils.isEmpty(text)){
            return;
        }

        String userId = OleCacheUtils.fetchUserId();

        List<SearchHistoryData> datas = querySearchHistoryText(text, userId);
        // A text already stored for this user is not saved again and its timestamp is not
        // refreshed, so it keeps its old place in the list.
        if (datas.size() > 0){
            return;
        }

        SearchHistoryData searchHistoryData = new SearchHistoryData();
        searchHistoryData.setDatetime(System.currentTimeMillis());
        if (TextUtils.isEmpty(userId)){
            searchHistoryData.setUserid("");
        }else {
            searchHistoryData.setUserid(userId);
        }
        searchHistoryData.setText(text);

        try {
            // keep at most 15 entries: drop the oldest before saving a new one
            List<SearchHistoryData> results = querySearchHistory(userId);
            if (results.size() == 15){
                // Results are ordered by datetime descending, so the last element is the oldest.
                // For example, with 15 stored, that entry is deleted and the new one brings the
                // count back to 15.
                SearchHistoryData minDate = results.get(results.size()-1);
                DBHelper.getInstance().getDbManager().delete(minDate);
            }

            // Runs after the delete: if the delete throws, nothing is saved, and if the save
            // fails, the history is left one entry short.
            DBHelper.getInstance().getDbManager().saveBindingId(searchHistoryData);
        } catch (DbException e) {
            Log.i("保存失败:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public static List<SearchHistoryData> querySearchHistory(String userid){

        List<SearchHistoryData> list = querySearchHistoryText(null, userid);

        if (list == null){
            return new ArrayList<>();
        }else {
            return list;
        }
    }

    public static List<SearchHistoryData> querySearchHistoryText(String text, String userid){
        List<SearchHistoryData> list = null;
        try {
            if (TextUtils.isEmpty(userid)){
                userid = "";
            }
            if (!TextUtils.isEmpty(text)) {
                // With text given, only exact matches for this user are returned; otherwise the
                // user's whole history comes back, newest first.
                list = DBHelper.getInstance().getDbManager().selector(SearchHistoryData.class)
                        .where("userid", "=", userid).and("text", "=", text)
                        .orderBy("datetime", true).findAll();
            } else {
                list = DBHelper.getInstance().getDbManager().selector(SearchHistoryData.class)
                        .where("userid", "=", userid)
                        .orderBy("datetime", true).findAll();
            }
        } catch (DbException e) {
            Log.i("数据库查询异常:" + e.getMessage());
        }
        // A DbException and a null result both end here as an empty list, so callers never receive
        // null.
        if (list == null){
            return new ArrayList<>();
        }else {
            return list;
        }
    }

    public static void deleteByUserId(String userId){
        try {
            if (TextUtils.isEmpty(userId)){
                userId = "";
            }

            // Removes every row for the user; passing null or an empty id clears the signed-out
            // history.
            DBHelper.getInstance().getDbManager().delete(SearchHistoryData.class,
                    WhereBuilder.b("userid", "=", userId));
        } catch (DbException e) {
            Log.i("数据库删除异常:" + e.getMessage());
        }
    }

    public static void deleteByText(String userId, String text){
        try {
            if (TextUtils.isEmpty(userId)){
                userId = "";
            }

            DBHelper.getInstance().getDbManager().delete(SearchHistoryData.class,
                    WhereBuilder.b("userid", "=", userId).and("text", "=", text));
        } catch (DbException e) {
            Log.i("数据库删除异常:" + e.getMessage());
        }
    }
}
