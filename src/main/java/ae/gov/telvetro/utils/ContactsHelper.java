/*
 * Adds a person to the device contacts or opens an existing entry for editing, via the system
 * contacts app. importContact asks for the contacts read permission through PermissionHelper; on
 * grant, ContactLookupCallback searches the phone lookup table by the contact's primary phone,
 * else the secondary one. A match with a positive id goes to editContact, otherwise addContact
 * opens a prefilled insert screen. Both routes go through the INSTANCE singleton built in the
 * static block.
 */
package ae.gov.telvetro.utils;

import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;
import ae.gov.belvatro.journeyflow.model.Contact2;
import ae.belvatro.smartsupplier.R;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

public final class ContactsHelper {

    public static final ContactsHelper INSTANCE;

    private ContactsHelper() { }

    public static final void editContact(ContactsHelper helper, FragmentActivity activity, long contactId, Contact2 contact) {

        helper.startContactEdit(activity, contactId, contact);
    }

    public static final void addContact(ContactsHelper helper, FragmentActivity activity, Contact2 contact) {
        helper.startContactInsert(activity, contact);
    }

    private final void startContactEdit(FragmentActivity activity, long contactId, Contact2 contact) {
        Intent intent = new Intent("android.intent.action.EDIT");
        // The edit URI targets the matched contact by its row id.
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        intent.setData(uri);
        // Only the email is offered as an extra on edit; name and phones are not passed.
        this.putEmailExtra(intent, contact);
        activity.startActivity(intent);
    }

    private final void startContactInsert(FragmentActivity activity, Contact2 contact) {
        Intent intent = new Intent("android.intent.action.INSERT");
        // The extra keys are the contacts insert keys for name, phone, secondary phone and email;
        // the name is always sent while blank optional fields are left out.
        intent.setType("vnd.android.cursor.dir/contact");
        intent.putExtra("name", contact.getName());
        if (!CommonUtils.isBlank(contact.getPhone())) {
            intent.putExtra("phone", contact.getPhone());
        }

        if (!CommonUtils.isBlank(contact.getSecondaryPhone())) {
            intent.putExtra("secondary_phone", contact.getSecondaryPhone());
        }

        if (!CommonUtils.isBlank(contact.getEmail())) {
            intent.putExtra("email", contact.getEmail());
        }

        activity.startActivity(intent);
    }

    private final void putEmailExtra(Intent intent, Contact2 contact) {
        if (!CommonUtils.isBlank(contact.getEmail())) {
            intent.putExtra("email", contact.getEmail());
        }

    }

    public final void importContact(FragmentActivity activity, Contact2 contact) {
        try {
            PermissionHelper.requestPermissions(activity, activity.getString(R.string.permission_message_contacts), new ContactLookupCallback(contact, activity), "android.permission.READ_CONTACTS");
        } catch (ActivityNotFoundException e) {
        }

    }

    static {
        ContactsHelper helper = new ContactsHelper();
        INSTANCE = helper;
    }


    public static final class ContactLookupCallback implements PermissionCallback {
        @Override
        public void onDenied(String... permissions) {
        }

        @Override
        public void onGranted() {
            // 0 means no match, which leads to the insert branch.
            long contactId = 0L;
            // When both phones are blank no lookup runs and the contact is inserted as new.
            if (!CommonUtils.isBlank(contact.getPhone()) || !CommonUtils.isBlank(contact.getSecondaryPhone())) {
                String toLookup;
                if (!CommonUtils.isBlank(contact.getPhone())) {
                    toLookup = contact.getPhone();
                } else {
                    toLookup = contact.getSecondaryPhone();
                }

                // Uri.encode keeps characters such as '+' or spaces in the number from breaking
                // the path segment.
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(toLookup));
                Cursor cur = this.activity.getContentResolver().query(lookupUri, new String[]{"display_name", "_id"}, (String)null, (String[])null, (String)null);

                try {
                    if (cur != null && cur.moveToFirst()) {
                        // Only the first matching row is used; its id is read as text and
                        // converted to a long.
                        contactId = Long.valueOf(cur.getString(cur.getColumnIndex("_id")));
                    }
                } finally {
                    // The cursor is closed even when reading the id throws.
                    if (cur != null) {
                        cur.close();
                    }

                }
            }

            if (contactId > 0L) {
                ContactsHelper.editContact(ContactsHelper.INSTANCE, activity, contactId, contact);
            } else {
                ContactsHelper.addContact(ContactsHelper.INSTANCE, activity, contact);
            }

        }

        ContactLookupCallback(Contact2 contact, FragmentActivity activity) {
            this.contact = contact;
            this.activity = activity;
        }

        final Contact2 contact;
        final FragmentActivity activity;

    }
}
