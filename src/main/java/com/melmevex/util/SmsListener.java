/*
 * Listens for incoming SMS broadcasts and saves each received message part as a record in the
 * app's Realm database. For every PDU in the intent it decodes the message and formats its
 * timestamp with SMSCategoryActivity.getDate. It then replaces the sender number with a matching
 * contact name from getContactName and writes an SmsModel in its own write transaction. A failed
 * contact lookup falls back to the number, while any other exception silently stops processing of
 * the remaining parts.
 */
package com.melmevex.util;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;

import com.melmevex.MelmeVexApplication;
import com.melmevex.model.SmsModel;
import com.melmevex.ui.activity.SMSCategoryActivity;

import io.realm.Realm;

import java.io.InputStream;

public class SmsListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the SMS_RECEIVED action is handled; any other action delivered to this receiver is
        // ignored.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle dataBundle = intent.getExtras();

            if (dataBundle != null) {
                try {
                    // The "pdus" extra holds one byte array per message part. A long SMS arrives
                    // as several parts, and each is saved here as its own record with its own body
                    // rather than being joined.
                    Object[] pdus = (Object[]) dataBundle.get("pdus");
                    final SmsMessage[] message = new SmsMessage[pdus.length];
                    for (int i = 0; i < message.length; i++) {
                        message[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String body = message[i].getMessageBody();
                        // Formats the message timestamp as year, short month name, day, then hour
                        // and minute on a 12-hour clock with an AM/PM marker.
                        String date = SMSCategoryActivity.getDate(message[i].getTimestampMillis(), "yyyy MMM dd hh:mm a");
                        String sender = message[i].getOriginatingAddress();
                        // If the lookup throws, sender keeps the raw originating address.
                        try {
                            String address = message[i].getOriginatingAddress();
                            String name = getContactName(context, address);
                            sender = name;

                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                        Realm realm = MelmeVexApplication.getRealm();
                        // beginTransaction is called only when no write is already open on this
                        // Realm. An open transaction is joined and then committed below, rather
                        // than started a second time.
                        if (!realm.isInTransaction()){
                            realm.beginTransaction();
                        }
                        // The key is the sender, the timestamp and the part's index, so each
                        // message and each part gets its own record. The thread id still comes
                        // from the protocol identifier.
                        SmsModel model  = new SmsModel(message[i].getOriginatingAddress() + "_" + message[i].getTimestampMillis() + "_" + i,
                                ""+message[i].getProtocolIdentifier(), sender, sender, date, message[i].getTimestampMillis(), body);
                        // insertOrUpdate replaces any record with the same key, so a redelivered
                        // broadcast for the same part overwrites it instead of adding a copy. For
                        // example, a three-part message yields keys ending in _0, _1 and _2.
                        realm.insertOrUpdate(model);
                        realm.commitTransaction();

                    }
                } catch (Exception e) {
                }
            }
        }
    }

    // Looks up the contact name for a number; returns the number itself when no contact matches.
    private String getContactName(Context context, String phoneNumber) {
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup._ID};

            // The number is URI-encoded before it is appended, so characters such as + or spaces
            // survive in the lookup path.
            Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            Cursor cursor = cr.query(contactUri, projection, null, null, null);

            // When several contacts share the number, the name from the first row is used.
            if (cursor.moveToFirst()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                Uri dataUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), dataUri);
                if (photo != null)
                    photo.close();
                cursor.close();
                return contactName;
            } else {
                cursor.close();
                return phoneNumber;
            }
        } catch (Exception e) {
            // Any error, including a null cursor from the query, ends up here, and the raw number
            // is returned.
            System.out.println("Contact error>>" + e.toString());
            return phoneNumber;
        }
    }
}
