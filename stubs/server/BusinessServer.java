package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.attachment.AddressFieldError;
import app.attachment.CartItem;
import app.attachment.Clock;
import app.attachment.FacebookAccount;
import app.attachment.InstagramAccount;
import app.attachment.LinkedAccounts;
import app.attachment.Product;
import app.attachment.ProductCollection;
import app.attachment.ProductMessage;
import app.attachment.ProductMoreInfo;
import app.attachment.ProductReview;
import app.attachment.QuickReplySyncPayload;
import app.attachment.ValidationError;

import app.attachment.Product;
import app.attachment.ProductCollection;

/**
 * Stand-in for the app's own server, which is outside this code: an in-memory store that answers
 * each request from what earlier requests, the start command or a test put there.
 */
public final class BusinessServer {
    /** Each business's catalog, by business jid; a business without one has no catalog. */
    public final Map<String, Catalog> catalogs = new HashMap<>();
    /** The feature flags turned on for the app. */
    public final Set<Integer> enabledFlags = new HashSet<>();
    /** The signed-in customer's cart at each business, by business jid. */
    public final Map<String, List<CartItem>> carts = new HashMap<>();
    /** The usage events the app reported. */
    public final List<String> analyticsEvents = new ArrayList<>();
    /** The businesses that may advertise through the LWI module. */
    public final Set<String> lwiEligible = new HashSet<>();
    public int nextCollectionId = 1;

    /** Each business's chats, by business jid: the jids of the other sides. */
    public final Map<String, List<String>> chats = new HashMap<>();
    /** The messages the app sent, in order. */
    public final List<Object> messages = new ArrayList<>();
    /** The products customers reported: "business jid, product id, reason". */
    public final List<String> productReports = new ArrayList<>();
    /** The analytics events (metrics objects) the app sent. */
    public final List<Object> metrics = new ArrayList<>();
    /** The app's uploaded performance logs (gzipped), by file name. */
    public final Map<String, byte[]> perfLogs = new HashMap<>();
    /** Each business's synced quick replies, by business jid, then by the reply's id. */
    public final Map<String, Map<String, QuickReplySyncPayload>> quickReplies = new HashMap<>();
    /** The accounts on the app, by jid, with their status text (null for none). */
    public final Map<String, String> accounts = new HashMap<>();
    /** Each account's block list, by account jid. */
    public final Map<String, Set<String>> blocked = new HashMap<>();
    /** The limits the server sets for the app (broadcast_limit, group_size_limit); a missing one is 0, no limit. */
    public final Map<String, Integer> limits = new HashMap<>();
    /** Each broadcast list's members, by list jid. */
    public final Map<String, List<String>> broadcastLists = new HashMap<>();
    /** Each group's members, by group jid. */
    public final Map<String, List<String>> groupMembers = new HashMap<>();
    /** Each group's subject, by group jid. */
    public final Map<String, String> groupSubjects = new HashMap<>();
    /** Uploaded images, by url. */
    public final Map<String, byte[]> media = new HashMap<>();
    /** The media of messages sent to the app, by message key id. */
    public final Map<String, byte[]> messageMedia = new HashMap<>();
    /** Each business's profile, by business jid. */
    public final Map<String, BusinessProfile> profiles = new HashMap<>();
    /** The cities the location lookup knows. */
    public final List<City> cities = new ArrayList<>();
    /** The activity reports made, by file name. */
    public final Map<String, byte[]> reports = new HashMap<>();
    /** The payment server's part: transactions, payment methods, payouts, payment confirmation. */
    public final PaymentServer payments = new PaymentServer();

    /** A product save's answer: 200 with the product's id, 404 for an unknown product, 406 with the refused fields. */
    public static final class SaveAnswer {
        public final int code;
        public final String productId;
        public final List<ValidationError> errors;

        SaveAnswer(int code, String productId, List<ValidationError> errors) {
            this.code = code;
            this.productId = productId;
            this.errors = errors;
        }
    }

    public boolean hasCatalog(String businessJid) {
        return catalogs.containsKey(businessJid);
    }

    public String uploadMedia(byte[] bytes) {
        String url = "https://media.business.example/" + UUID.randomUUID();
        media.put(url, bytes);
        return url;
    }

    public byte[] getMedia(String url) {
        return media.get(url);
    }

    /** The held product by its id; null when not there. */
    Product findProduct(String businessJid, String productId) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog != null && productId != null) {
            for (Product product : catalog.products) {
                if (productId.equals(product.id)) {
                    return product;
                }
            }
        }
        return null;
    }

    /** A copy of the product, as an answer over the network is; null for an unknown product. */
    public Product getProduct(String businessJid, String productId) {
        Product held = findProduct(businessJid, productId);
        return held == null ? null : copy(held);
    }

    static Product copy(Product held) {
        Product copy = new Product(held.id, held.name);
        copy.sku = held.sku;
        copy.price = held.price;
        copy.description = held.description;
        copy.url = held.url;
        copy.imageUrl = held.imageUrl;
        copy.images.addAll(held.images);
        copy.hidden = held.hidden;
        copy.imageFailure = held.imageFailure;
        copy.review = held.review;
        return copy;
    }

    /** The product's origin and importer (empty when it has none); null for an unknown product. */
    public ProductMoreInfo getProductMoreInfo(String businessJid, String productId) {
        Product held = findProduct(businessJid, productId);
        if (held == null) {
            return null;
        }
        return held.moreInfo != null ? held.moreInfo : new ProductMoreInfo();
    }

    /** Adds the product (id null) or changes the one of its id, after checking each field. */
    public SaveAnswer saveProduct(String businessJid, Product edit) {
        Catalog catalog = catalogs.get(businessJid);
        List<ValidationError> errors = new ArrayList<>();
        Product held = null;
        if (catalog == null) {
            errors.add(new ValidationError("catalog", "not-found", 0));
        } else if (edit.id != null && (held = findProduct(businessJid, edit.id)) == null) {
            return new SaveAnswer(404, null, null);
        } else {
            validate(catalog, edit, errors);
        }
        if (!errors.isEmpty()) {
            return new SaveAnswer(406, null, errors);
        }
        if (held == null) {
            held = new Product(UUID.randomUUID().toString(), edit.name);
            catalog.products.add(held);
        }
        held.name = edit.name;
        held.sku = edit.sku;
        held.price = edit.price;
        held.description = edit.description;
        held.url = edit.url;
        held.images.clear();
        held.images.addAll(edit.images);
        held.imageUrl = held.images.get(0);
        return new SaveAnswer(200, held.id, null);
    }

    static void validate(Catalog catalog, Product edit, List<ValidationError> errors) {
        if (edit.name == null || edit.name.isEmpty()) {
            errors.add(new ValidationError("name", "too-short", 1));
        } else if (edit.name.length() > 150) {
            errors.add(new ValidationError("name", "too-long", 150));
        }
        if (edit.price != null) {
            try {
                if (Double.parseDouble(edit.price) <= 0) {
                    errors.add(new ValidationError("price", "too-low", 0));
                }
            } catch (NumberFormatException e) {
                errors.add(new ValidationError("price", "not-a-number", 0));
            }
        }
        if (edit.description != null && edit.description.length() > 1000) {
            errors.add(new ValidationError("description", "too-long", 1000));
        }
        if (edit.url != null && !edit.url.startsWith("http://") && !edit.url.startsWith("https://")) {
            errors.add(new ValidationError("url", "not-a-link", 0));
        }
        for (Product product : catalog.products) {
            if (edit.sku != null && edit.sku.equals(product.sku) && !product.id.equals(edit.id)) {
                errors.add(new ValidationError("retailer-id", "duplicate", 0));
                break;
            }
        }
        if (edit.images.isEmpty()) {
            errors.add(new ValidationError("media", "too-few", 1));
        } else if (edit.images.size() > 10) {
            errors.add(new ValidationError("media", "too-many", 10));
        } else if (new HashSet<>(edit.images).size() < edit.images.size()) {
            errors.add(new ValidationError("media", "duplicate", 0));
        }
    }

    public List<CartItem> getCart(String businessJid) {
        List<CartItem> cart = carts.get(businessJid);
        return cart == null ? new ArrayList<>() : new ArrayList<>(cart);
    }

    public boolean getCatalogVisible(String businessJid) {
        Catalog catalog = catalogs.get(businessJid);
        return catalog != null && catalog.visible;
    }

    /** False when the server can't apply the change: the business has no catalog. */
    public boolean setCatalogVisible(String businessJid, boolean visible) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return false;
        }
        catalog.visible = visible;
        return true;
    }

    public boolean deleteProduct(String businessJid, String productId) {
        Product product = findProduct(businessJid, productId);
        if (product == null) {
            return false;
        }
        Catalog catalog = catalogs.get(businessJid);
        catalog.products.remove(product);
        for (ProductCollection collection : catalog.collections) {
            collection.products.remove(product);
        }
        return true;
    }

    public boolean setProductHidden(String businessJid, String productId, boolean hidden) {
        Product product = findProduct(businessJid, productId);
        if (product == null) {
            return false;
        }
        product.hidden = hidden;
        return true;
    }

    /** Processes the images again: the product goes back under review. */
    public boolean resubmitProductImages(String businessJid, String productId) {
        Product product = findProduct(businessJid, productId);
        if (product == null || !product.imageFailure) {
            return false;
        }
        product.imageFailure = false;
        product.review = new ProductReview(ProductReview.REVIEWING, true);
        return true;
    }

    /** Only an appealable rejection can be appealed; the appeal is then under review. */
    public boolean appealProduct(String businessJid, String productId) {
        Product product = findProduct(businessJid, productId);
        if (product == null || product.review == null || product.review.status != ProductReview.REJECTED || !product.review.canAppeal) {
            return false;
        }
        product.review = new ProductReview(ProductReview.REVIEWING, false);
        return true;
    }

    public boolean reportProduct(String businessJid, String productId, String reason) {
        if (findProduct(businessJid, productId) == null) {
            return false;
        }
        productReports.add(businessJid + ", " + productId + ", " + reason);
        return true;
    }

    /** Those of the jids that are on the app, with their status texts. */
    public Map<String, String> getAccounts(List<String> jids) {
        Map<String, String> found = new HashMap<>();
        for (String jid : jids) {
            if (accounts.containsKey(jid)) {
                found.put(jid, accounts.get(jid));
            }
        }
        return found;
    }

    /** A new broadcast list of the account's with these members; its jid. */
    public String createBroadcastList(String accountJid, List<String> members) {
        String jid = (broadcastLists.size() + 1) + "@broadcast";
        broadcastLists.put(jid, new ArrayList<>(members));
        chats.computeIfAbsent(accountJid, key -> new ArrayList<>()).add(jid);
        return jid;
    }

    /** A new group of the account's with this subject and members; its jid. */
    public String createGroup(String accountJid, String subject, List<String> members) {
        String jid = (groupSubjects.size() + 1) + "@g.us";
        groupSubjects.put(jid, subject);
        groupMembers.put(jid, new ArrayList<>(members));
        chats.computeIfAbsent(accountJid, key -> new ArrayList<>()).add(jid);
        return jid;
    }

    public boolean isBlocked(String accountJid, String jid) {
        return blocked.containsKey(accountJid) && blocked.get(accountJid).contains(jid);
    }

    /** Blocks or unblocks; false when nothing changed. */
    public boolean setBlocked(String accountJid, String jid, boolean block) {
        Set<String> list = blocked.computeIfAbsent(accountJid, key -> new HashSet<>());
        return block ? list.add(jid) : list.remove(jid);
    }

    public int getLimit(String key) {
        Integer limit = limits.get(key);
        return limit != null ? limit : 0;
    }

    public String getGroupSubject(String groupJid) {
        return groupSubjects.get(groupJid);
    }

    public List<String> getChats(String businessJid) {
        List<String> list = chats.get(businessJid);
        return list != null ? list : new ArrayList<>();
    }

    /** Takes a message the app sent; a product message must name a product the server holds. */
    public boolean receiveMessage(Object message) {
        if (message instanceof QuickReplySyncPayload) {
            QuickReplySyncPayload reply = (QuickReplySyncPayload) message;
            Map<String, QuickReplySyncPayload> held = quickReplies.computeIfAbsent(reply.jid, jid -> new HashMap<>());
            if (reply.deleted) {
                held.remove(reply.id);
            } else {
                held.put(reply.id, reply);
            }
            return true;
        }
        if (message instanceof ProductMessage && findProduct(((ProductMessage) message).businessJid, ((ProductMessage) message).productId) == null) {
            return false;
        }
        messages.add(message);
        return true;
    }

    /** Up to limit of the business's products from start; null when it has no catalog. */
    public List<Product> getProducts(String businessJid, int start, int limit) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return null;
        }
        List<Product> page = new ArrayList<>();
        for (Product held : catalog.products.subList(Math.min(start, catalog.products.size()), Math.min(start + limit, catalog.products.size()))) {
            page.add(copy(held));
        }
        return page;
    }

    /** Copies of the business's collections; null when it has no catalog. */
    public List<ProductCollection> getCollections(String businessJid) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return null;
        }
        List<ProductCollection> copies = new ArrayList<>();
        for (ProductCollection collection : catalog.collections) {
            copies.add(copy(collection));
        }
        return copies;
    }

    /** 0 when created; 409 when the business already has a catalog. */
    public int createCatalog(String businessJid) {
        if (catalogs.containsKey(businessJid)) {
            return 409;
        }
        catalogs.put(businessJid, new Catalog());
        return 0;
    }

    /** The new collection of the given products, or null when the business has no catalog. */
    public ProductCollection createCollection(String businessJid, String name, List<String> productIds) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return null;
        }
        ProductCollection collection = new ProductCollection("collection_" + nextCollectionId++, name);
        for (Product product : catalog.products) {
            if (productIds.contains(product.id)) {
                collection.products.add(product);
            }
        }
        catalog.collections.add(collection);
        return copy(collection);
    }

    /** The renamed collection, or null when there is no such collection. */
    public ProductCollection renameCollection(String businessJid, String collectionId, String name) {
        ProductCollection collection = findCollection(businessJid, collectionId);
        if (collection == null) {
            return null;
        }
        collection.name = name;
        return copy(collection);
    }

    /** False when the business has no catalog. */
    public boolean deleteCollections(String businessJid, List<String> collectionIds) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return false;
        }
        catalog.collections.removeIf(collection -> collectionIds.contains(collection.id));
        return true;
    }

    ProductCollection findCollection(String businessJid, String collectionId) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog != null) {
            for (ProductCollection collection : catalog.collections) {
                if (collection.id.equals(collectionId)) {
                    return collection;
                }
            }
        }
        return null;
    }

    static ProductCollection copy(ProductCollection collection) {
        ProductCollection copy = new ProductCollection(collection.id, collection.name);
        for (Product held : collection.products) {
            copy.products.add(copy(held));
        }
        copy.meta.state = collection.meta.state;
        return copy;
    }

    BusinessProfile profile(String businessJid) {
        BusinessProfile profile = profiles.get(businessJid);
        if (profile == null) {
            profile = new BusinessProfile();
            profiles.put(businessJid, profile);
        }
        return profile;
    }

    static final String INVALID_ADDRESS_CHARACTERS = "<>{}[]|\\";

    /** Whether a business address text has none of the characters addresses may not hold. */
    public boolean isAddressTextAllowed(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (INVALID_ADDRESS_CHARACTERS.indexOf(text.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }

    /** Stores the business's address; the refused reasons instead, when there are any. */
    public List<AddressFieldError> setBusinessAddress(String businessJid, String address) {
        BusinessProfile profile = profile(businessJid);
        List<AddressFieldError> errors = new ArrayList<>();
        if (address.length() > 100) {
            errors.add(new AddressFieldError("too-long", "address", 100));
        }
        if (!isAddressTextAllowed(address)) {
            errors.add(new AddressFieldError("contains-invalid-characters", "address", 0));
        }
        String lower = address.toLowerCase();
        if (lower.contains("www.") || lower.contains("http")) {
            errors.add(new AddressFieldError("disallowed-website", "address", 0));
        }
        if (profile.addressChanges >= 3) {
            errors.add(new AddressFieldError("changed-too-often", "address", 0));
        }
        if (errors.isEmpty()) {
            profile.address = address;
            profile.addressChanges++;
        }
        return errors;
    }

    /** The known city nearest the place, within 30 km; null when there is none. */
    public City findCity(double latitude, double longitude) {
        City nearest = null;
        double best = 30;
        for (City city : cities) {
            double dy = (city.latitude - latitude) * 111.2;
            double dx = (city.longitude - longitude) * 111.2 * Math.cos(Math.toRadians(latitude));
            double km = Math.sqrt(dx * dx + dy * dy);
            if (km <= best) {
                best = km;
                nearest = city;
            }
        }
        return nearest;
    }

    public City findCityByPostalCode(String postalCode) {
        for (City city : cities) {
            if (city.postalCodes.contains(postalCode.trim())) {
                return city;
            }
        }
        return null;
    }

    /** Copies of the business's linked accounts. */
    public LinkedAccounts getLinkedAccounts(String businessJid) {
        BusinessProfile profile = profile(businessJid);
        LinkedAccounts accounts = new LinkedAccounts();
        accounts.hasFacebook = profile.facebook != null;
        accounts.facebook = copy(profile.facebook);
        accounts.hasInstagram = profile.instagram != null;
        accounts.instagram = copy(profile.instagram);
        return accounts;
    }

    public void linkFacebook(String businessJid, FacebookAccount account) {
        profile(businessJid).facebook = copy(account);
    }

    public void linkInstagram(String businessJid, InstagramAccount account) {
        profile(businessJid).instagram = copy(account);
    }

    static FacebookAccount copy(FacebookAccount held) {
        if (held == null) {
            return null;
        }
        FacebookAccount copy = new FacebookAccount();
        copy.pageId = held.pageId;
        copy.name = held.name;
        copy.pictureUrl = held.pictureUrl;
        copy.pictureBytes = held.pictureBytes;
        copy.toggleState = held.toggleState;
        copy.importMode = held.importMode;
        return copy;
    }

    static InstagramAccount copy(InstagramAccount held) {
        if (held == null) {
            return null;
        }
        InstagramAccount copy = new InstagramAccount();
        copy.username = held.username;
        copy.fullName = held.fullName;
        copy.pictureUrl = held.pictureUrl;
        copy.pictureBytes = held.pictureBytes;
        return copy;
    }

    /** Passive mode holds the business's messages while its certificate changes. */
    public void setPassive(String businessJid, boolean passive) {
        profile(businessJid).passive = passive;
    }

    public int getPrekeyCount(String businessJid) {
        return profile(businessJid).prekeys;
    }

    public void uploadPrekeys(String businessJid, int count) {
        profile(businessJid).prekeys += count;
    }

    /** A new business name in the certificate: 0 done, 5 too long, 4 refused by policy. */
    public int updateBusinessName(String businessJid, String name) {
        if (name.length() > 75) {
            return 5;
        }
        String lower = name.toLowerCase();
        if (lower.contains("official") || lower.contains("verified")) {
            return 4;
        }
        profile(businessJid).name = name;
        return 0;
    }

    /** Makes the business's activity report, a zip of its profile and catalog; returns its file name. */
    public String requestActivityReport(String businessJid) {
        BusinessProfile profile = profile(businessJid);
        StringBuilder text = new StringBuilder();
        text.append("Business: ").append(profile.name).append('\n');
        text.append("Address: ").append(profile.address).append('\n');
        text.append("Facebook: ").append(profile.facebook != null ? profile.facebook.name : "not linked").append('\n');
        text.append("Instagram: ").append(profile.instagram != null ? profile.instagram.username : "not linked").append('\n');
        Catalog catalog = catalogs.get(businessJid);
        text.append("Products: ").append(catalog != null ? catalog.products.size() : 0).append('\n');
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("report.txt"));
            zip.write(text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String name = "business_activity_report_" + (reports.size() + 1) + ".zip";
        reports.put(name, bytes.toByteArray());
        return name;
    }

    public byte[] getReport(String name) {
        return reports.get(name);
    }

    /** Pages whose preview the server can give (title, description), by url. */
    public final Map<String, String[]> linkPreviews = new HashMap<>();
    /** Chat messages reported as spam: "chat jid, message id". */
    public final List<String> messageReports = new ArrayList<>();

    public String[] getLinkPreview(String url) {
        return linkPreviews.get(url);
    }

    public boolean reportMessage(String chatJid, String messageId) {
        messageReports.add(chatJid + ", " + messageId);
        return true;
    }

    /** Ratings users gave to businesses' messages: "chat jid, message id, stars". */
    public final List<String> messageRatings = new ArrayList<>();

    public void rateMessage(String chatJid, String messageId, int stars) {
        messageRatings.add(chatJid + ", " + messageId + ", " + stars);
    }

    /** Live locations shared in each chat: person -> {latitude, longitude, time}; the app hears each one shared. */
    public final Map<String, Map<String, double[]>> liveLocations = new HashMap<>();
    public LiveLocationListener liveLocationListener;
    // the server's stamps follow the device's clock, as the app's do
    final Clock clock = new Clock();

    public interface LiveLocationListener {
        void onLocation(String chatJid, String senderJid, double[] location);
    }

    public void shareLocation(String chatJid, String senderJid, double latitude, double longitude) {
        double[] location = {latitude, longitude, clock.currentTimeMillis()};
        liveLocations.computeIfAbsent(chatJid, key -> new HashMap<>()).put(senderJid, location);
        if (liveLocationListener != null) {
            liveLocationListener.onLocation(chatJid, senderJid, location);
        }
    }
}
