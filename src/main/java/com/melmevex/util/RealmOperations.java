package com.melmevex.util;

import com.melmevex.MelmeVexApplication;
import com.melmevex.model.CreditLogTransactionModel;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.model.CustomerModel;
import com.melmevex.model.SmsModel;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;

/**
 * Realm reads and writes for the credit tracker and the SMS import, on the shared Realm. Writes
 * follow the Util save methods: a transaction is opened only if none is open, and the commit
 * always runs. New ids are the current maximum id plus one, or 1 for an empty table.
 */
public class RealmOperations {

    /**
     * Customers of one credit profile, as managed objects, so callers can set their fields inside
     * a transaction.
     */
    public static List<CustomerModel> getCustomer(int profileId) {
        Realm realm = MelmeVexApplication.getRealm();
        return realm.where(CustomerModel.class).equalTo("profile_id", profileId).findAll();
    }

    /**
     * Stores a new transaction under the next id. A caller-set id is overwritten.
     */
    public static void saveTransaction(CreditLogTransactionModel model) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        model.setId(nextId(realm, CreditLogTransactionModel.class));
        realm.copyToRealm(model);
        realm.commitTransaction();
    }

    /**
     * Writes the transaction under its own id, replacing the stored one.
     */
    public static void updateTransaction(CreditLogTransactionModel model) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        realm.copyToRealmOrUpdate(model);
        realm.commitTransaction();
    }

    /**
     * Stores a new credit profile under the next id and returns that id.
     */
    public static int saveCreditProfile(CreditProfileModel model) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        int nextId = nextId(realm, CreditProfileModel.class);
        model.setId(nextId);
        realm.copyToRealm(model);
        realm.commitTransaction();
        return nextId;
    }

    /**
     * Writes the profile under its own id, replacing the stored one.
     */
    public static void updateCreditProfile(CreditProfileModel model) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        realm.copyToRealmOrUpdate(model);
        realm.commitTransaction();
    }

    /**
     * Inserts or replaces each message by its id, so importing the inbox again adds no duplicates.
     */
    public static void saveSms(List<SmsModel> list) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            realm.insertOrUpdate(list.get(i));
        }
        realm.commitTransaction();
    }

    /**
     * The id after the highest stored one, 1 for the first object of the class.
     */
    public static int nextId(Realm realm, Class<? extends RealmModel> cls) {
        Number currentIdNum = realm.where(cls).max("id");
        return currentIdNum == null ? 1 : currentIdNum.intValue() + 1;
    }
}
