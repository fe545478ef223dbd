/*
 * Reads and writes app data held in Realm: questions, question responses, selected hierarchy
 * entries and favourites. Each getInstance call builds a new object that takes the default Realm
 * instance at construction. Every write opens its own transaction and uses copyToRealmOrUpdate, so
 * an object whose primary key is already stored replaces the stored copy. Reads return live
 * RealmResults tied to that same Realm instance.
 */
package app.pqp.com.db;

import app.pqp.com.model.Favourite;
import app.pqp.com.model.HierarchyReq;
import app.pqp.com.model.Question;
import app.pqp.com.model.QuestionsResponse;
import app.pqp.com.model.SelectedData;
import app.pqp.com.util.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DBUtilities {

    /**
     * Realm instances are confined to the thread that obtained them, so this object must be used
     * on the thread that created it.
     */
    private Realm realm = Realm.getDefaultInstance();

    private DBUtilities() {
    }

    public static DBUtilities getInstance() {
        return new DBUtilities();
    }

    public void insertQuestion(Question question) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(question);
        realm.commitTransaction();
        Logger.d("Saved Questions List : " + realm.where(Question.class).count());
    }

    public void insertHierarchy(ArrayList<SelectedData> selectedDataArrayList) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(selectedDataArrayList);
        realm.commitTransaction();
        Logger.d("Saved Hierarchy List : " + realm.where(SelectedData.class).count());
    }

    public void insertFavourite(Favourite item) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(item);
        realm.commitTransaction();
        Logger.d("Saved Favourite List : " + realm.where(Favourite.class).count());
    }

    public void deleteFavourite(Favourite item) {
        realm.beginTransaction();
        // Removes the favourite and every question with the same paperId in one transaction, so a
        // paper's saved questions go with it.
        RealmResults<Favourite> favourites = realm.where(Favourite.class).equalTo("paperId", item.getPaperId()).findAll();
        if (favourites != null) {
            favourites.deleteAllFromRealm();
        }
        RealmResults<Question> questions = realm.where(Question.class).equalTo("paperId", item.getPaperId()).findAll();
        if (questions != null) {
            questions.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }

    public void insertQuestions(List<Question> items, String paperId) {
        // Stamps each question with the paper id before saving, so getQuestions(paperId) and
        // deleteFavourite can find them later.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPaperId(paperId);
        }
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(items);
        realm.commitTransaction();
        Logger.d("Saved Questions List : " + realm.where(Question.class).count());
    }

    public void insertQuestionResponse(QuestionsResponse questionsResponse) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(questionsResponse);
        realm.commitTransaction();
        Logger.d("Saved questionsResponse List : " + realm.where(Question.class).count());
    }

    public RealmResults<SelectedData> getHierarchyOfType(String type_id) {
        // type_id is matched as an integer, so a non-numeric argument throws
        // NumberFormatException. parent_id and parent_title are matched as strings.
        return realm.where(SelectedData.class).equalTo("type_id", Integer.valueOf(type_id)).findAll();
    }

    public RealmResults<SelectedData> getSubData(String type_id, String parentId, String parentTitle) {
        return realm.where(SelectedData.class).equalTo("type_id", Integer.valueOf(type_id)).equalTo("parent_id", parentId).equalTo("parent_title", parentTitle).findAll();
    }

    public RealmResults<Favourite> getAllFavourites() {
        return realm.where(Favourite.class).findAll();
    }

    public boolean isFavourite(String paperId) {
        RealmResults<Favourite> results = realm.where(Favourite.class).equalTo("paperId", paperId).findAll();
        return results != null && results.size() > 0;
    }

    public ArrayList<HierarchyReq> getAllHierarchy() {
        ArrayList<HierarchyReq> requests = new ArrayList<>();
        // Entries with parent_id "0" are top level. Each one yields a request holding every entry
        // of its type. For example, top-level rows of types 1 and 3 give two requests. Two
        // top-level rows of the same type give two identical requests.
        RealmResults<SelectedData> results = realm.where(SelectedData.class).equalTo("parent_id", "0").findAll();
        for (int i = 0; i < results.size(); i++) {
            HierarchyReq req = new HierarchyReq();
            req.setType_id(results.get(i).getType_id());
            // The type id is turned back into a string only because getHierarchyOfType parses one.
            req.setSelected_data(getHierarchyOfType(String.valueOf(req.getType_id())));
            requests.add(req);
        }
        return requests;
    }

    public RealmResults<SelectedData> getTopLevelHierarchy() {
        return realm.where(SelectedData.class).equalTo("parent_id", "0").findAll();
    }

    public Question getQuestion() {
        // Returns null when no question is stored.
        return realm.where(Question.class).findFirst();
    }

    public RealmResults<Question> getQuestions(String paperId) {
        return realm.where(Question.class).equalTo("paperId", paperId).findAll();
    }

    public int getNextKey(Class clazz) {
        // The class must have a numeric "id" field. A stored maximum of 41 gives a next key of 42.
        Number number = realm.where(clazz).max("id");
        // An empty table has no maximum, so the first key is 1
        int nextKey = (number == null ? 0 : number.intValue()) + 1;
        Logger.d("NextKey : " + nextKey);
        return nextKey;
    }

}
