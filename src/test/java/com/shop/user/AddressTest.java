/*
 * Robolectric tests for the address list and the add/edit page, run against an in-process
 * ShopServer whose State the tests seed and inspect directly. Each test signs in, writes addresses
 * into server.state, then opens the list the way the app does. It acts through the Screen helpers
 * (tap, type, pickArea) and waits for each asynchronous load or save to appear before asserting on
 * both the views and the State fields. Every read or write of server.state happens inside
 * synchronized(server.state), the same lock the seeding helpers take.
 */
package com.shop.user;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.shop.base.util.JumpUtil;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.ui.addaddresspage.AddAddressActivity;
import com.shop.user.ui.addresspage.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs A1-A5: the address list, adding, editing, deleting, the default switch. A6, choosing one for an order, starts on
 * the order page: OrderActivityTest.withoutAddressTheOrderIsRefusedUntilOneIsPicked.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The shared server whose state is seeded and checked directly, bypassing the app's requests.
     */
    private ShopServer server;
    private State.Account user;

    @Before
    public void setUp() {
        // The server comes first because signIn's account is what owns every seeded address
        // through user.uuid.
        server = TestShop.server();
        user = TestShop.signIn();
    }

    @Test
    public void listShowsAddressesDefaultFirstOrTheEmptyView() {
        // The list opens before any address exists, so its first load must end in the empty view.
        ActivityController<AddressActivity> list = openList();
        // This waits for the adapter rather than for rows: an empty list has zero rows both before
        // and after loading, so counting rows would not show that loading finished.
        waitLoaded(list.get());
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.empty_ll).getVisibility());
        assertEquals(View.GONE, list.get().findViewById(R.id.address_rv).getVisibility());

        // Both rows are seeded after the first load; the second one seeded is the default, so the
        // default-first order below cannot come from insertion order.
        seed("李四", "13900000002", "上海市上海市浦东新区", "世纪大道2号", 0);
        seed("王五", "13900000003", "北京市北京市海淀区", "中关村1号", 1);
        // Pausing and resuming makes the page reload; without it the two seeded rows would never
        // show.
        list.pause().resume(); // back on the page: it reloads
        RecyclerView rv = waitRows(list.get(), 2);
        assertEquals(View.GONE, list.get().findViewById(R.id.empty_ll).getVisibility());
        View first = row(rv, 0);
        // The first-name badge holds only the first character of the consignee's name.
        assertEquals("王", textOf(first, R.id.first_name_tv));
        assertEquals("王五", textOf(first, R.id.name_tv));
        assertEquals("13900000003", textOf(first, R.id.num_tv));
        // The area and the street are joined with no separator.
        assertEquals("北京市北京市海淀区中关村1号", textOf(first, R.id.detail_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.default_tv).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.default_tv).getVisibility());

        // not opened for an order: a tap on a row chooses nothing
        tap(row(rv, 0));
        // The page staying open shows that, outside an order, a row tap does not pick an address
        // and finish.
        assertFalse(list.get().isFinishing());
    }

    @Test
    public void addAnAddressWithTheAreaPickerAndMakeItTheOnlyDefault() {
        // An existing default, used to check that a new default takes its place.
        State.Address old = seed("李四", "13900000002", "上海市上海市浦东新区", "世纪大道2号", 1);
        ActivityController<AddressActivity> list = openList();
        waitRows(list.get(), 1);
        AddAddressActivity add = openAdd(list.get());
        assertEquals("添加收货地址", textOf(add, R.id.mTvTitle));
        // In add mode the delete button is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.delete_tv).getVisibility());

        type(add, R.id.mEtName, "张三");
        type(add, R.id.mEtPhone, "13900000001");
        // The positions pick the second province, the first city and the third district; the
        // joined text returned must equal what the location row shows.
        String area = pickArea(add, 1, 0, 2);
        assertEquals(area, ((SuperTextView) add.findViewById(R.id.mTvLocation)).getRightString());
        type(add, R.id.mEtReminder, "人民路8号");
        ((Switch) add.findViewById(R.id.default_switch)).setChecked(true);
        tap(add, R.id.mTvRight);

        // Saving goes through the server asynchronously, so the test waits for the page to finish
        // before reading the toast or the state.
        TestShop.waitUntil("the page closes after saving", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // This fails if no address, or more than one, was stored for this consignee.
        State.Address saved = only("张三");
        assertEquals("13900000001", saved.contact);
        assertEquals(area, saved.area);
        assertEquals("人民路8号", saved.address);
        // Saving the new address as default must clear the old one's flag, so exactly one default
        // remains.
        synchronized (server.state) {
            assertEquals(1, saved.isDefault);
            assertEquals(0, old.isDefault);
        }
        // After the reload the new default comes first, ahead of the old address.
        list.pause().resume();
        RecyclerView rv = waitRows(list.get(), 2);
        assertEquals("张三", textOf(row(rv, 0), R.id.name_tv));
    }

    @Test
    public void saveStopsAtEachEmptyFieldInTurn() {
        AddAddressActivity add = openAdd(openList().get());
        View save = add.findViewById(R.id.mTvRight);
        tap(save);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEtName, "张三");
        tap(save);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEtPhone, "13900000001");
        tap(save);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // Any area will do here; only the street is left empty.
        pickArea(add, 0, 0, 0);
        tap(save);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // The page stays open and nothing reaches the server while a field is missing.
        assertFalse(add.isFinishing());
        synchronized (server.state) {
            assertTrue(server.state.addressesOf(user.uuid).isEmpty());
        }
    }

    @Test
    public void editAnAddressFromItsRow() {
        State.Address a = seed("李四", "13900000002", "上海市上海市浦东新区", "世纪大道2号", 1);
        ActivityController<AddressActivity> list = openList();
        RecyclerView rv = waitRows(list.get(), 1);
        // The row's edit button opens the same add page, in edit mode and filled from that row.
        tap(row(rv, 0), R.id.edit_address_tv);
        AddAddressActivity edit = startedActivity(AddAddressActivity.class);

        // Edit mode changes the title, prefills every field and shows the delete button.
        assertEquals("修改收货地址", textOf(edit, R.id.mTvTitle));
        assertEquals("李四", textOf(edit, R.id.mEtName));
        assertEquals("上海市上海市浦东新区", ((SuperTextView) edit.findViewById(R.id.mTvLocation)).getRightString());
        assertTrue(((Switch) edit.findViewById(R.id.default_switch)).isChecked());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_tv).getVisibility());

        type(edit, R.id.mEtName, "李四四");
        type(edit, R.id.mEtReminder, "世纪大道100号");
        ((Switch) edit.findViewById(R.id.default_switch)).setChecked(false);
        tap(edit, R.id.mTvRight);
        TestShop.waitUntil("the page closes after saving", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit changes the seeded State.Address object in place; the count of 1 shows no
        // second address was created.
        synchronized (server.state) {
            assertEquals("李四四", a.consignee);
            assertEquals("世纪大道100号", a.address);
            // Turning the switch off clears the flag, leaving this user with no default.
            assertEquals(0, a.isDefault);
            assertEquals(1, server.state.addressesOf(user.uuid).size());
        }
    }

    @Test
    public void deleteAnAddressOnlyAfterConfirming() {
        State.Address a = seed("李四", "13900000002", "上海市上海市浦东新区", "世纪大道2号", 0);
        ActivityController<AddressActivity> list = openList();
        tap(row(waitRows(list.get(), 1), 0), R.id.edit_address_tv);
        AddAddressActivity edit = startedActivity(AddAddressActivity.class);

        tap(edit, R.id.delete_tv);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is compared with the app's own string resource, not a literal.
        assertEquals(edit.getString(R.string.sure_delete_address), shadowOf(dialog).getMessage().toString());
        // Cancelling must leave the address stored.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        synchronized (server.state) {
            assertEquals(1, server.state.addressesOf(user.uuid).size());
        }

        tap(edit, R.id.delete_tv);
        // Only the positive button deletes.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        TestShop.waitUntil("the page closes after deleting", edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            // The object itself is gone from the server's list, not just hidden.
            assertFalse(server.state.addresses.contains(a));
        }
        list.pause().resume();
        waitLoaded(list.get());
        // Once back on the list and reloaded, the only address is gone and the empty view returns.
        TestShop.waitUntil("the empty view", () -> list.get().findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void contactsButtonFillsNameAndLastNumberOnceReadingContactsIsAllowed() {
        // FakeContacts is registered under the contacts authority, so the page's contact queries
        // are answered by it.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        AddAddressActivity add = openAdd(openList().get());
        tap(add, R.id.contracts_iv);
        // The contacts button must start a pick on the contacts URI for a result.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // the user picks a contact; the app has yet to be allowed to read contacts
        Intent picked = new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7"));
        // The picked contact is delivered before READ_CONTACTS is granted, so the page asks for it
        // and leaves the name empty.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("", textOf(add, R.id.mEtName));

        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission result reuses the requestCode the page asked with; granting first makes
        // the page's later query succeed.
        add.onRequestPermissionsResult(shadowOf(add).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("赵六", textOf(add, R.id.mEtName));
        // The last of the contact's two numbers is used, with its spaces removed: "139 0000 0005"
        // becomes "13900000005".
        assertEquals("13900000005", textOf(add, R.id.mEtPhone));
    }

    /** The contacts of the phone: contact 7 "赵六" with two numbers. */
    public static class FakeContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone queries give numbers only when the first selection argument is "7"; for any
            // other contact the cursor is empty but still has its column.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) {
                    c.addRow(new Object[]{"139 0000 0004"});
                    c.addRow(new Object[]{"139 0000 0005"});
                }
                return c;
            }
            // Any other URI is treated as a contact lookup by id, taken from its last path
            // segment.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            if ("7".equals(uri.getLastPathSegment())) c.addRow(new Object[]{"7", "赵六", "1"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created, so setupContentProvider can register
            // it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers ----

    /** As MineFragment's "my address" row opens it. */
    private ActivityController<AddressActivity> openList() {
        // The page is started from the application context, and the controller for the started
        // activity is then taken from it.
        JumpUtil.jumpToAddressPage(app());
        return startedController(AddressActivity.class);
    }

    /** The "add address" button of the list. */
    private AddAddressActivity openAdd(AddressActivity list) {
        // The list's right title button is the way into the add page.
        tap(list, R.id.mTvRight);
        return startedActivity(AddAddressActivity.class);
    }

    /** Taps the area row, picks province/city/district by position in the picker and confirms; answers the text. */
    private String pickArea(AddAddressActivity add, int p, int c, int d) {
        // Tapping the location row opens the picker dialog; the newest dialog is taken to be that
        // picker.
        tap(add, R.id.mTvLocation);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.getWindow().getDecorView();
        List<ListView> columns = new java.util.ArrayList<>();
        // The first three ListViews found, in tree order, are taken as the province, city and
        // district columns.
        collect(root, columns);
        StringBuilder picked = new StringBuilder();
        int[] pos = {p, c, d};
        for (int i = 0; i < 3; i++) {
            ListView column = columns.get(i);
            // Clicking a column with a null view still runs its item listener, which fills the
            // next column before the loop reaches it.
            column.performItemClick(null, pos[i], pos[i]);
            // Province items are JsonBean and give their picker text; other columns' items are
            // appended by their string form.
            picked.append(column.getAdapter().getItem(pos[i]) instanceof com.shop.base.data.JsonBean
                    ? ((com.shop.base.data.JsonBean) column.getAdapter().getItem(pos[i])).getPickerViewText()
                    : column.getAdapter().getItem(pos[i]));
        }
        tap(viewWithText(root, "确定"));
        // Confirming must close the picker.
        assertFalse(picker.isShowing());
        return picked.toString();
    }

    /**
     * A depth-first walk that stops at a ListView, so lists nested inside one are not collected.
     */
    private static void collect(View v, List<ListView> out) {
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void waitLoaded(AddressActivity a) {
        // The list counts as loaded once the RecyclerView has an adapter, whether or not there are
        // rows.
        TestShop.waitUntil("the address list", () -> ((RecyclerView) a.findViewById(R.id.address_rv)).getAdapter() != null);
    }

    private static RecyclerView waitRows(AddressActivity a, int n) {
        RecyclerView rv = a.findViewById(R.id.address_rv);
        // It waits for exactly n rows, so a list with more rows fails too.
        TestShop.waitUntil(n + " address rows", () -> itemCount(rv) == n);
        return rv;
    }

    /**
     * Only isDefault == 1 calls makeDefault; any other value leaves the new address with its
     * initial flag.
     */
    private State.Address seed(String consignee, String contact, String area, String address, int isDefault) {
        synchronized (server.state) {
            State.Address a = new State.Address();
            a.uuid = server.state.id("A");
            a.userId = user.uuid;
            a.consignee = consignee;
            a.contact = contact;
            a.area = area;
            a.address = address;
            server.state.addresses.add(a);
            if (isDefault == 1) server.state.makeDefault(a);
            return a;
        }
    }

    /**
     * Finds the signed-in user's single address with this consignee, asserting that there is no
     * duplicate.
     */
    private State.Address only(String consignee) {
        synchronized (server.state) {
            State.Address found = null;
            for (State.Address a : server.state.addressesOf(user.uuid)) {
                if (a.consignee.equals(consignee)) {
                    assertNull("one address for " + consignee, found);
                    found = a;
                }
            }
            assertNotNull(found);
            return found;
        }
    }
}
