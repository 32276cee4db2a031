package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import server.BusinessServer;
import server.Catalog;
import server.City;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: opens one screen as the launcher would, prints the
 * texts it shows and writes a screenshot. -Dactivity=class, -Dextras=key=value,key=value.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Seeded before the activity is built, so its first load finds the data.
        seed(((BusinessApplication) context).get(BusinessServer.class));
        seedGallery(context);
        // Quick replies live on the device: two for the quick-reply screens.
        QuickReplyManager quickReplies = ((BusinessApplication) context).get(QuickReplyManager.class);
        quickReplies.insert(new QuickReplyDraft(null, "hello", "Hello! *Thanks* for writing to us.", java.util.Arrays.asList("hi", "welcome"), 0, null));
        quickReplies.insert(new QuickReplyDraft(null, "hours", "We are open 9:00-17:00, Monday to Saturday.", java.util.Arrays.asList("open"), 1, null));
        // A chat's messages on the device, for the chat's media gallery (jid=15550199@s.business).
        app.MessageStore messages = ((BusinessApplication) context).get(app.MessageStore.class);
        // Each row holds a message type, key id, title, text and product id.
        String[][] rows = {{"9", "d1", "Price list", null, null}, {"0", "l1", null, "Our menu: https://bakery.example/menu", null},
                {"23", "p1", "Croissant", null, "p2"}, {"1", "m1", null, "The new oven", null}, {"3", "v1", null, "Opening day", null}};
        for (int i = 0; i < rows.length; i++) {
            android.content.ContentValues v = new android.content.ContentValues();
            v.put("message_type", Integer.parseInt(rows[i][0]));
            v.put("key_id", rows[i][1]);
            v.put("from_me", 1);
            // One minute apart, starting at 1,700,000,000,000 ms: row 2 is 1,700,000,120,000.
            v.put("timestamp", 1_700_000_000_000L + i * 60_000L);
            v.put("title", rows[i][2]);
            v.put("text", rows[i][3]);
            v.put("product_id", rows[i][4]);
            // The photo and the video show the camera folder's files in the media viewer.
            v.put("file_path", new java.io.File(context.getFilesDir(), "gallery/Camera/" + (i == 3 ? "shop_front.png" : "opening_day.mp4")).getPath());
            v.put("duration", 12);
            v.put("business_jid", BusinessApplication.SIGNED_IN_JID);
            // Price and currency are set only on a row with a product.
            v.put("price", rows[i][4] != null ? "2.50" : null);
            v.put("currency_code", rows[i][4] != null ? "EUR" : null);
            messages.addMessage(new ChatJid("15550199@s.business"), v);
        }
        String name = System.getProperty("activity", "");
        // Without the activity property, the launcher's activity opens.
        Intent intent = name.isEmpty() ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // Entries are split on commas, so a value cannot contain one. An empty property gives a
        // single empty entry, which is skipped.
        for (String extra : System.getProperty("extras", "").split(",")) {
            // 11 is the length of media_uris=; the rest is a path under the files directory.
            if (extra.startsWith("media_uris=")) {
                // an app's file, as the picker hands it over
                intent.putParcelableArrayListExtra("media_uris", new java.util.ArrayList<>(java.util.Arrays.asList(android.net.Uri.fromFile(new java.io.File(context.getFilesDir(), extra.substring(11))))));
            } else if (extra.contains("=")) {
                // Split at the first =, so a value may contain more; entries with no = are
                // dropped.
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // A class that is not an Activity fails here with ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ((BusinessApplication) context).get(ExecutorProvider.class).executor.submit(() -> { }).get();
        // Idled after the worker barrier, so results posted back to the main thread are on screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Drawn at the window's laid-out size; a zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, unless -Dpng gives another path.
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /** What the start command puts on the server: the signed-in business with its catalog. */
    /** The device's camera folder for the gallery picker: a photo and a short video. */
    static void seedGallery(Context context) throws java.io.IOException {
        java.io.File dir = new java.io.File(context.getFilesDir(), "gallery/Camera");
        dir.mkdirs();
        // A flat 64x64 colour fill.
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(230, 120, 40));
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, "shop_front.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // 3 MB, 10 s of 1280x720 to the device's media reader (Robolectric's)
        com.lanvedor.mediacomposer.VideoComposerJobsTest.video("gallery/Camera/opening_day.mp4");
    }

    static void seed(BusinessServer server) {
        Catalog catalog = new Catalog();
        String[] names = {"Sourdough loaf", "Croissant", "Cinnamon roll", "Baguette"};
        for (int i = 0; i < names.length; i++) {
            Product product = new Product("p" + (i + 1), names[i]);
            product.sku = "sku-" + (i + 1);
            product.imageUrl = "https://business3.example/img/p" + (i + 1) + ".jpg";
            catalog.products.add(product);
        }
        ProductCollection breads = new ProductCollection("collection_breads", "Breads");
        // Indexes 0 and 3 are the loaf and the baguette, so the products must be added first.
        breads.products.add(catalog.products.get(0));
        breads.products.add(catalog.products.get(3));
        catalog.collections.add(breads);
        server.enabledFlags.add(451);
        // An item to edit (p-edit-1), with three images and its origin and importer.
        Product mug = new Product("p-edit-1", "Ceramic mug");
        mug.price = "12.50";
        mug.description = "Hand-made, 300 ml";
        // Three 120x120 images, one per colour; the item keeps what uploadMedia returns for each.
        for (int colour : new int[]{Color.rgb(200, 80, 60), Color.rgb(60, 120, 200), Color.rgb(90, 170, 90)}) {
            Bitmap image = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            image.eraseColor(colour);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, png);
            mug.images.add(server.uploadMedia(png.toByteArray()));
        }
        mug.moreInfo = new ProductMoreInfo();
        mug.moreInfo.countryCode = "PT";
        mug.moreInfo.address = new AddressDetails();
        mug.moreInfo.address.line1 = "Rua Augusta 12";
        mug.moreInfo.address.city = "Lisbon";
        mug.moreInfo.address.countryCode = "PT";
        catalog.products.add(mug);
        Product underReview = new Product("p-review-1", "Handmade mug");
        underReview.review = new ProductReview(ProductReview.REVIEWING, true);
        catalog.products.add(underReview);
        server.catalogs.put(BusinessApplication.SIGNED_IN_JID, catalog);
        // The business's name and its linked Facebook Page; a city the address screens find.
        server.updateBusinessName(BusinessApplication.SIGNED_IN_JID, "Lisbon Bakery");
        FacebookAccount page = new FacebookAccount();
        page.pageId = "lisbonbakery";
        page.name = "Lisbon Bakery";
        page.toggleState = "on";
        server.linkFacebook(BusinessApplication.SIGNED_IN_JID, page);
        City lisbon = new City("city-lisbon", "Lisbon", 38.7223, -9.1393);
        lisbon.postalCodes.add("1100-148");
        server.cities.add(lisbon);
        // Payments: a payment sent, one received, a request with a note (pay-r1), cards, a bank and payouts
        String me = BusinessApplication.SIGNED_IN_JID;
        String customer = "15550111@s.business";
        server.payments.receivers.add(customer);
        server.payments.transactions.put("pay-1", new PaymentTransactionInfo("pay-1", me, customer, new PaymentAmount(2500, "BRL"), null, PaymentTransactionInfo.STATUS_COMPLETE, 1765500000000L));
        server.payments.transactions.put("pay-2", new PaymentTransactionInfo("pay-2", customer, me, new PaymentAmount(4990, "BRL"), "Two croissants", PaymentTransactionInfo.STATUS_COMPLETE, 1765510000000L));
        server.payments.transactions.put("pay-r1", new PaymentTransactionInfo("pay-r1", me, customer, new PaymentAmount(1200, "BRL"), "Flour, see https://shop.example/i/7", PaymentTransactionInfo.STATUS_REQUESTED, 1765520000000L));
        server.payments.cards.put(me, new java.util.ArrayList<>(java.util.Arrays.asList("4242", "1881")));
        server.payments.payoutBanks.put(me, "Banco Azul");
        java.util.List<PaymentTransactionInfo> payouts = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // 10000, 12500 and 15000, each one day (86,400,000 ms) earlier than the one before.
            payouts.add(new PaymentTransactionInfo("payout-" + i, me, me, new PaymentAmount(10000 + i * 2500, "BRL"), null, PaymentTransactionInfo.STATUS_COMPLETE, 1765000000000L - i * 86400000L));
        }
        server.payments.payouts.put(me, payouts);
        // The phone's contacts (the device's, allowed to be read); two of them are on the app, one blocked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // Contact id 1 has two numbers, and of these only 5550101 has an account.
        com.lanvedor.contact.PhoneBook.install(new Object[]{1L, "Ada Baker", "5550101"}, new Object[]{1L, "Ada Baker", "5550111"},
                new Object[]{2L, "Bo Miller", "5550102"}, new Object[]{3L, "Cy Grocer", "5550103"});
        server.accounts.put("5550101@s.business", "Fresh bread daily");
        server.accounts.put("5550102@s.business", null);
        server.setBlocked(BusinessApplication.SIGNED_IN_JID, "5550102@s.business", true);
        server.groupSubjects.put("120363@g.us", "Bakers");
        // Ada and Bo share their live location in the group, 100 m apart.
        server.shareLocation("120363@g.us", "5550101@s.business", 38.7110, -9.1390);
        server.shareLocation("120363@g.us", "5550102@s.business", 38.7100, -9.1400);
    }

    static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped, along with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Switches and checkboxes print their state first.
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[on] " : "[off] ") : "";
            System.out.println(indent + state + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds one space of indent.
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
