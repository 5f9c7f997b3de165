/*
 * The routes of the stand-in server (for tests and the start command): one handler per path of
 * the app's Retrofit services, each computing its answer from the state and the request.
 */
package server;

import static server.State.arr;
import static server.State.bool;
import static server.State.find;
import static server.State.i;
import static server.State.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Api {
    private final Server server;

    private Api(Server server) { this.server = server; }

    private State st() { return server.state(); }

    private JsonObject d(String key) { return st().data.getAsJsonObject(key); }

    private JsonArray list(String key) { return arr(st().data, key); }

    // ---- envelope ----

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseMessage", message);
        o.add("Responsedata", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data) { return envelope(0, "Success", data); }

    static JsonObject ok(Object value) { return ok(Server.GSON.toJsonTree(value)); }

    static JsonObject fail(int code, String message) { return envelope(code, message, null); }

    static final JsonObject LOGIN_FIRST = fail(4000, "Please log in first.");

    /** Rows start..start+size-1 (start 1-based); 418 past the end. */
    static JsonObject page(List<JsonElement> items, int start, int size) {
        int from = Math.max(start, 1) - 1;
        if (from >= items.size() || size <= 0) return fail(418, "No more data.");
        JsonArray out = new JsonArray();
        items.subList(from, Math.min(items.size(), from + size)).forEach(out::add);
        return ok(out);
    }

    static List<JsonElement> where(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Whether the values of key k in the objects of array a meet any of the wanted ones (none wanted = all). */
    static boolean anyIn(JsonArray a, String k, List<String> wanted) {
        if (wanted.isEmpty()) return true;
        if (a == null) return false;
        for (JsonElement e : a) if (wanted.contains(s(e.getAsJsonObject(), k))) return true;
        return false;
    }

    static JsonArray jsonArray(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(Map<String, Function<Server.Req, JsonObject>> r, Server server) {
        Api a = new Api(server);
        // launch
        r.put("auth/login-history", a::languageVersion);
        r.put("auth/update-notifications", q -> { JsonObject o = new JsonObject(); o.add("Responsedata", a.d("languageTexts")); return o; });
        r.put("auth/refresh-token", q -> ok(a.d("metaData")));
        r.put("auth/update-token", a::updateToken);
        r.put("auth/verify-email", a::verifyEmail);
        // account
        r.put("auth/check-account", a::checkAccount);
        r.put("auth/login", a::login);
        r.put("auth/register", a::register);
        r.put("auth/resend-email", q -> q.member == null ? LOGIN_FIRST : a.mail(q.member, "verify"));
        r.put("auth/resend-set-password", q -> a.mail(a.st().member(q.p("member_email")), "set-password"));
        r.put("auth/forgot-password", q -> a.mail(a.st().member(q.b("Member_Email")), "reset-password"));
        r.put("auth/open-link", a::openLink);
        r.put("auth/qr-verify", a::qrVerify);
        r.put("auth/logout", a::logout);
        r.put("auth/member-delete", a::memberDelete);
        r.put("auth/update-birthday", a::updateBirthday);
        r.put("edit-profile/get-profile", q -> q.member == null ? LOGIN_FIRST : ok(q.member.get("profile")));
        r.put("edit-profile/update-profile", a::updateProfile);
        r.put("edit-profile/change-language", a::changeLanguage);
        r.put("booking/change-password", a::changePassword);
        // home
        r.put("galbevex/get-home", a::home);
        r.put("galbevex/get-home-refresh", a::homeRefresh);
        r.put("galbevex/get-activities", a::activities);
        r.put("galbevex/get-membership-tiers", a::tiers);
        r.put("galbevex/get-store-purchase-details", a::purchase);
        r.put("galbevex/rate-product", a::rateProduct);
        r.put("alerts/get-alerts", a::alerts);
        r.put("alerts/search-alerts", a::deleteAlerts);
        r.put("alerts/update-alert-status", a::readAlert);
        // rewards
        r.put("payment/get-delights", a::delights);
        r.put("payment/get-reward-details", q -> a.reward(q, q.p("reward_id")));
        r.put("payment/exchange-reward", a::exchangeReward);
        // wallet
        r.put("favorite/get-wallets-paged", a::wallets);
        r.put("favorite/get-wallets", a::wallets);
        r.put("favorite/submit-order", a::walletFiltered);
        r.put("favorite/get-wallet-detail", q -> a.coupon(q, "member_reward_id", q.p("member_reward_id")));
        r.put("favorite/get-wallet-detail-by-id", q -> a.coupon(q, "member_reward_id", q.p("member_reward_id")));
        r.put("favorite/get-wallet-detail-by-reward", q -> a.coupon(q, "reward_id", q.p("reward_id")));
        r.put("favorite/redeem", a::redeem);
        r.put("favorite/get-stamps", q -> q.member == null ? fail(418, "No more data.") : page(where(arr(q.member, "stamps"), x -> true), q.p("page", 1), q.p("size", 10)));
        r.put("favorite/get-stamp-history", q -> q.member == null ? fail(418, "No more data.") : page(where(arr(q.member, "stampHistory"), x -> true), q.p("page", 1), q.p("size", 10)));
        r.put("favorite/get-stamp-details", a::stampDetails);
        r.put("favorite/get-stamp-reward-details", a::stampReward);
        r.put("favorite/get-stamp-exchange", a::stampExchange);
        // discover
        r.put("discover/get-happenings", a::happenings);
        r.put("discover/get-happening-details", a::happeningDetails);
        r.put("discover/get-promotions", a::promotions);
        r.put("discover/get-promotion-details", q -> a.one(a.list("promotions"), "Promotion_Id", q.p("promotion_id")));
        r.put("discover/get-recipes", a::recipes);
        // stores, support, feedback
        r.put("catalog/get-stores", a::stores);
        r.put("catalog/get-store-details", a::storeDetails);
        r.put("address/get-help", q -> a.byCountry("help", q));
        r.put("address/get-faq", q -> a.byCountry("faq", q));
        r.put("review/submit-feedback", a::feedback);
        // product
        r.put("order/get-product-info", a::productInfo);
        r.put("order/check-product", q -> a.product(q.p("product_sku")) == null ? fail(4013, "Product not found.") : ok(true));
        r.put("order/get-review-ratings", a::reviews);
        // game
        r.put("chat/start-game", q -> q.member == null ? LOGIN_FIRST : ok(i(q.member, "gameTokens")));
        r.put("chat/fetch-tokens", a::tokenDetail);
        r.put("chat/exchange-token", a::exchangeToken);
        r.put("chat/fetch-game-state", a::startGame);
        r.put("chat/fetch-game-config", q -> ok(a.d("game").get("config")));
        r.put("chat/submit-potato", a::submitPotato);
        r.put("chat/end-game", a::endGame);
        r.put("chat/fetch-ranking", a::ranking);
        r.put("chat/claim-prize", a::prize);
    }

    // ---- launch ----

    private JsonObject languageVersion(Server.Req q) {
        int current = i(st().data, "languageVersion");
        JsonObject v = new JsonObject();
        v.addProperty("CurrentVersion", current);
        v.addProperty("IsNeedUpdate", q.p("language_version", -1) != current);
        JsonObject o = new JsonObject();
        o.add("Responsedata", v);
        return o;
    }

    private JsonObject updateToken(Server.Req q) {
        if (q.member != null) q.member.addProperty("pushToken", q.b("member_push_notification_token"));
        return ok((Object) null);
    }

    private JsonObject verifyEmail(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        return bool(q.member, "verified") ? ok((Object) null) : fail(4002, "Please verify your email address.");
    }

    // ---- account ----

    private JsonObject checkAccount(Server.Req q) {
        String email = q.b("member_email");
        JsonObject m = st().member(email);
        if (m == null) return fail(4004, "This email is not registered.");
        if (bool(m, "disabled")) return fail(4003, "Please set a password for your account.");
        return ok(email);
    }

    private JsonObject login(Server.Req q) {
        JsonObject m = st().member(q.p("member_email"));
        if (m != null && bool(m, "disabled")) return fail(4003, "Please set a password for your account.");
        if (m == null || !String.valueOf(q.p("member_password")).equals(s(m, "password")))
            return fail(4001, "Incorrect email or password.");
        m.addProperty("pushToken", q.p("member_push_notification_token"));
        m.getAsJsonObject("profile").addProperty("Member_Expires", State.sessionEnd());
        JsonObject user = userData(m, st().issueToken(m));
        return bool(m, "verified") ? ok(user) : envelope(4002, "Please verify your email address.", user);
    }

    private static JsonObject userData(JsonObject m, String token) {
        JsonObject p = m.getAsJsonObject("profile");
        JsonObject u = new JsonObject();
        u.addProperty("Access_Token", token);
        u.addProperty("Token_type", "Bearer");
        u.addProperty("Client_Id", s(p, "Member_Client_Id"));
        u.addProperty("Country", s(p, "Member_Country"));
        u.addProperty("Country_Id_Value", i(p, "Member_Country_Value"));
        u.addProperty("Expires", s(p, "Member_Expires"));
        u.addProperty("Issued", s(p, "Member_Issued"));
        u.addProperty("Member_Code", s(p, "Member_Code"));
        u.addProperty("Member_Id", s(p, "Member_Id"));
        u.addProperty("Member_Name", s(p, "Member_First_Name") + " " + s(p, "Member_Last_Name"));
        u.addProperty("Member_Rank_Value", i(p, "Member_Rank_Value"));
        u.addProperty("Member_galbeVex", i(p, "Member_galbeVex_Amount"));
        u.addProperty("Member_First_Name", s(p, "Member_First_Name"));
        u.addProperty("Member_Last_Name", s(p, "Member_Last_Name"));
        u.addProperty("Member_Email", s(p, "Member_Email"));
        u.addProperty("Member_Barcode_Url", s(m, "barcodeUrl"));
        return u;
    }

    private JsonObject register(Server.Req q) {
        String email = q.b("member_email");
        if (email == null || email.isBlank()) return fail(4005, "Please enter your email address.");
        if (st().member(email) != null) return fail(4006, "This email is already registered.");
        int country = q.b("country_id", 2);
        JsonObject c = find(d("metaData").getAsJsonArray("Country"), "Country_Id", String.valueOf(country));
        JsonObject tier = tiersOf(country).isEmpty() ? new JsonObject() : tiersOf(country).get(0).getAsJsonObject();
        String id = st().newId();
        JsonObject p = new JsonObject();
        p.addProperty("Member_Id", id);
        p.addProperty("Member_Code", "M" + id);
        p.addProperty("Member_Email", email);
        p.addProperty("Member_First_Name", q.b("member_first_name"));
        p.addProperty("Member_Last_Name", q.b("member_last_name"));
        p.addProperty("Member_Mobile_Code", q.b("member_mobile_code"));
        p.addProperty("Member_Mobile", q.b("member_mobile"));
        p.addProperty("Member_reveral_Code", "R" + id);
        for (String k : new String[] {"Email", "Sms", "Device", "Mail"})
            p.addProperty("Member_Subscription_" + k, "true".equals(q.b("member_subscription_" + k.toLowerCase())));
        p.addProperty("Member_Register_Date", State.now());
        p.addProperty("Member_Issued", State.now());
        p.addProperty("Member_Expires", State.sessionEnd());
        p.addProperty("Member_Client_Id", "app");
        p.addProperty("Member_Rank", s(tier, "Rank_Description"));
        p.addProperty("Member_Rank_Value", i(tier, "Rank_Id"));
        p.addProperty("Member_Country", s(c, "Country_Name"));
        p.addProperty("Member_Country_Value", country);
        p.addProperty("Member_Spending_Amount", 0);
        p.addProperty("Member_galbeVex_Amount", 0);
        p.addProperty("Member_Status", "Active");
        p.addProperty("Member_Status_Value", 1);
        p.addProperty("Member_Token_Type", "Bearer");
        JsonObject m = new JsonObject();
        m.addProperty("password", q.b("member_password"));
        m.addProperty("verified", false);
        m.addProperty("disabled", false);
        m.addProperty("pushToken", q.b("member_push_notification_token"));
        m.addProperty("gameTokens", 0);
        m.addProperty("barcodeUrl", "");
        m.add("profile", p);
        st().members().add(m);
        mail(m, "verify");
        JsonObject data = p.deepCopy();
        data.addProperty("Member_Token", st().issueToken(m));
        data.addProperty("Member_Barcode_Url", "");
        return ok(data);
    }

    private JsonObject registered(String email) {
        return st().member(email) == null ? fail(4004, "This email is not registered.") : ok((Object) null);
    }

    /** "Sends" the member a mail with a link (kept under "mails": to, kind, link); unknown member: 4004. */
    private JsonObject mail(JsonObject m, String kind) {
        if (m == null) return fail(4004, "This email is not registered.");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", s(m.getAsJsonObject("profile"), "Member_Email"));
        mail.addProperty("kind", kind);
        mail.addProperty("link", "auth/open-link?code=" + st().newId() + Long.toHexString(System.nanoTime()));
        arr(st().data, "mails").add(mail);
        return ok((Object) null);
    }

    /** A mailed link opened: "verify" verifies the email; the password links set ?password= and enable the account. */
    private JsonObject openLink(Server.Req q) {
        JsonObject mail = find(arr(st().data, "mails"), "link", "auth/open-link?code=" + q.p("code"));
        JsonObject m = mail == null ? null : st().member(s(mail, "to"));
        if (m == null) return fail(4011, "This link is not valid.");
        if ("verify".equals(s(mail, "kind"))) m.addProperty("verified", true);
        else if (q.p("password") != null) {
            m.addProperty("password", q.p("password"));
            m.addProperty("disabled", false);
        } else return fail(4012, "Please enter a password.");
        return ok((Object) null);
    }

    private JsonObject qrVerify(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        for (JsonElement code : list("qrCodes"))
            if (sha256(code.getAsString() + "|" + q.b("RequestedTime")).equals(q.b("Signature"))) {
                q.member.addProperty("verified", true);
                return ok((Object) null);
            }
        return fail(4007, "This QR code is not valid.");
    }

    private JsonObject logout(Server.Req q) {
        if (q.member == null) return ok((Object) null);
        st().dropToken(q.token.replaceFirst("^Bearer ", ""));
        // the device of this push id gets no more of the member's messages
        if (String.valueOf(q.b("push_id")).equals(s(q.member, "pushToken"))) q.member.remove("pushToken");
        return ok((Object) null);
    }

    private JsonObject memberDelete(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        st().removeMember(q.member);
        JsonObject o = fail(0, "Success");
        o.addProperty("IsSuccess", true);
        return o;
    }

    private JsonObject updateBirthday(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        q.member.getAsJsonObject("profile").addProperty("Member_Birthday", q.b("member_birthday"));
        return ok((Object) null);
    }

    private JsonObject updateProfile(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject p = q.member.getAsJsonObject("profile");
        String[][] fields = {{"member_first_name", "Member_First_Name"}, {"member_last_name", "Member_Last_Name"},
            {"member_mobile_code", "Member_Mobile_Code"}, {"member_mobile", "Member_Mobile"}, {"member_birthday", "Member_Birthday"},
            {"member_address_1", "Member_Address_1"}, {"member_address_2", "Member_Address_2"}, {"member_gender", "Member_Gender"}};
        for (String[] f : fields) p.addProperty(f[1], q.b(f[0]));
        p.addProperty("Member_Birthday", dateTime(q.b("member_birthday")));
        p.addProperty("Member_Gender_Type", List.of("undefined", "female", "male").indexOf(String.valueOf(q.b("member_gender"))));
        JsonObject nationality = find(d("metaData").getAsJsonArray("Nationalites"), "NationalityID", q.b("member_nationality_id"));
        p.addProperty("Member_Nationality", s(nationality, "Nationality"));
        for (String k : new String[] {"Email", "Sms", "Device", "Mail"})
            p.addProperty("Member_Subscription_" + k, "true".equals(q.b("member_subscription_" + k.toLowerCase())));
        return ok(p);
    }

    private JsonObject changeLanguage(Server.Req q) {
        String expected = sha256(q.b("requsetedTime") + "|" + q.b("language"));
        if (!expected.equals(q.b("signature"))) return fail(4008, "Invalid signature.");
        JsonObject o = fail(0, "Success");
        if (q.member != null) q.member.addProperty("languageId", q.b("language", 1));
        o.addProperty("ResponseToken", q.member != null ? st().issueToken(q.member) : "Guest " + q.b("language") + "-" + q.countryId);
        return o;
    }

    private JsonObject changePassword(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        if (!String.valueOf(q.b("member_current_password")).equals(s(q.member, "password")))
            return fail(4009, "Your current password is incorrect.");
        String next = q.b("member_new_password");
        if (next == null || !next.equals(q.b("member_confirm_password"))) return fail(4010, "The passwords do not match.");
        q.member.addProperty("password", next);
        return ok("Success");
    }

    // ---- home ----

    private JsonArray tiersOf(int country) {
        JsonArray out = new JsonArray();
        for (JsonElement t : list("tiers")) if (i(t.getAsJsonObject(), "Country_Value") == country) out.add(t);
        return out.size() > 0 ? out : list("tiers");
    }

    private JsonObject homeData(JsonObject m) {
        if (m == null) return null;
        JsonObject p = m.getAsJsonObject("profile");
        JsonObject h = new JsonObject();
        for (String k : new String[] {"Member_Code", "Member_Country", "Member_Id", "Member_Rank", "Member_Register_Date",
                "Member_First_Name", "Member_Last_Name", "Member_Email", "Member_Birthday"}) h.addProperty(k, s(p, k));
        h.addProperty("Member_Birthday", dateTime(s(p, "Member_Birthday")));
        h.addProperty("Member_Barcode_Url", s(m, "barcodeUrl"));
        h.addProperty("Member_Country_Value", i(p, "Member_Country_Value"));
        h.addProperty("Member_Rank_Value", i(p, "Member_Rank_Value"));
        h.addProperty("Member_galbeVex_Amount", i(p, "Member_galbeVex_Amount"));
        h.addProperty("Member_Galbevex_Expire_Date", s(p, "Member_galbeVex_Expire_Date"));
        double spent = p.has("Member_Spending_Amount") ? p.get("Member_Spending_Amount").getAsDouble() : 0;
        h.addProperty("Member_Spending_Amount", spent);
        // the member's tier and the next one decide what is left to stay and to go up
        JsonObject current = null, next = null;
        for (JsonElement t : tiersOf(i(p, "Member_Country_Value"))) {
            JsonObject tier = t.getAsJsonObject();
            if (i(tier, "Rank_Id") == i(p, "Member_Rank_Value")) current = tier;
            else if (current != null && next == null) next = tier;
        }
        double maintain = current == null ? 0 : i(current, "Spent_Amount");
        double up = next == null ? 0 : i(next, "Spent_Amount");
        h.addProperty("Member_Maintain_Amount", Math.max(0, maintain - spent));
        h.addProperty("Member_RankUp_Amount", Math.max(0, up - spent));
        h.addProperty("Member_Rank_Up", next == null ? "0" : String.valueOf(up));
        h.addProperty("Member_Rank_Up_Progress", up <= 0 ? 100 : (int) Math.min(100, spent * 100 / up));
        h.addProperty("IsStay", spent >= maintain);
        int unread = 0;
        for (JsonElement a : arr(m, "alerts")) if (i(a.getAsJsonObject(), "Alert_Status_Value") == 0) unread++;
        h.addProperty("Member_New_Alert_Count", unread);
        h.addProperty("Has_New_Reward", bool(m, "hasNewReward"));
        h.addProperty("Has_New_Stamp", bool(m, "hasNewStamp"));
        h.addProperty("Exchangable_Actual_Amount", i(p, "Member_galbeVex_Amount") / (double) Math.max(1, i(d("game"), "exchange_rate_dmile")));
        h.addProperty("Sushi_count", i(m, "gameTokens"));
        String registered = s(p, "Member_Register_Date");
        if (registered != null && registered.length() >= 10) {
            LocalDate joined = LocalDate.parse(registered.substring(0, 10)), today = LocalDate.now();
            LocalDate last = joined.withYear(today.getYear());
            if (last.isAfter(today)) last = last.minusYears(1);
            h.addProperty("PreviousAnniversaryDate", last + "T00:00:00");
            h.addProperty("NextAnniversaryDate", last.plusYears(1) + "T00:00:00");
        }
        return h;
    }

    private JsonObject home(Server.Req q) {
        JsonObject o = new JsonObject();
        o.add("HomeData", homeData(q.member));
        o.add("MetaData", d("metaData"));
        o.add("Banners", new JsonArray());
        for (JsonElement b : list("banners"))
            if (i(b.getAsJsonObject(), "Banner_Country_Id") == q.countryId) o.getAsJsonArray("Banners").add(b);
        return ok(o);
    }

    private JsonObject homeRefresh(Server.Req q) {
        JsonObject o = new JsonObject();
        o.add("HomeData", homeData(q.member));
        o.add("Wallets", q.member == null ? new JsonArray() : arr(q.member, "wallet"));
        return ok(o);
    }

    private JsonObject activities(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject p = q.member.getAsJsonObject("profile");
        int start = q.p("page", 1), size = q.p("size", 10);
        JsonObject a = new JsonObject();
        a.add("Spend_Amount", p.get("Member_Spending_Amount"));
        a.addProperty("Spend_Date", State.now());
        a.addProperty("Member_galbeVex", i(p, "Member_galbeVex_Amount"));
        a.addProperty("Member_Rank", s(p, "Member_Rank"));
        a.addProperty("Member_Rank_Value", i(p, "Member_Rank_Value"));
        String[][] lists = {{"In_Store_Purchases", "purchases"}, {"Reward_won", "rewardWon"},
            {"Exchanged_Reward", "exchanged"}, {"Redeemed_Store", "redeemed"}};
        int type = q.p("activity_type", 0); // the tab asked for: 1 purchases, 2 won, 3 exchanged, 4 redeemed (0 all)
        for (String[] l : lists) {
            boolean asked = type < 1 || type > lists.length || lists[type - 1] == l;
            JsonObject cut = page(where(asked ? arr(q.member, l[1]) : new JsonArray(), x -> true), start, size);
            a.add(l[0], cut.get("Responsedata").isJsonNull() ? new JsonArray() : cut.get("Responsedata"));
        }
        return ok(a);
    }

    private JsonObject tiers(Server.Req q) {
        return page(where(tiersOf(q.countryId), x -> true), q.p("page", 1), q.p("size", 10));
    }

    private JsonObject purchase(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject p = find(arr(q.member, "purchases"), "Member_Sales_Id", q.p("sales_id"));
        return p == null ? fail(4011, "Purchase not found.") : ok(p);
    }

    private JsonObject rateProduct(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject item = null;
        for (JsonElement p : arr(q.member, "purchases"))
            for (JsonElement it : arr(p.getAsJsonObject(), "Member_Sales_Item"))
                if (String.valueOf(q.p("member_sales_tran_detail_id")).equals(s(it.getAsJsonObject(), "MemberSalesTranDetailId")))
                    item = it.getAsJsonObject();
        if (item == null) return fail(4011, "Purchase not found.");
        if (i(item, "RatingStatus") == 1) return fail(4012, "This product has been rated.");
        item.addProperty("RatingStatus", 1);
        JsonObject config = find(d("metaData").getAsJsonArray("RatingConfiguration"), "CountryId", q.p("country_id"));
        int points = i(config, "DmileReward");
        JsonObject profile = q.member.getAsJsonObject("profile");
        profile.addProperty("Member_galbeVex_Amount", i(profile, "Member_galbeVex_Amount") + points);
        JsonObject review = new JsonObject();
        review.addProperty("ReviewedBy", s(profile, "Member_First_Name"));
        review.addProperty("Review", q.p("review"));
        review.addProperty("ReviewDate", State.now());
        JsonObject product = product(q.p("product_sku"));
        if (product != null) arr(product.getAsJsonObject("ReviewAndRating"), "ProductReviews").add(review);
        JsonObject r = new JsonObject();
        r.addProperty("RewardDMileAmount", points);
        r.addProperty("IsDmileReward", points > 0);
        return ok(r);
    }

    private JsonObject alerts(Server.Req q) {
        if (q.member == null) return fail(418, "No more data.");
        return page(where(arr(q.member, "alerts"), x -> true), q.p("page", 1), q.p("size", 10));
    }

    private JsonObject deleteAlerts(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        List<String> ids = new ArrayList<>();
        if (q.body.isJsonArray()) q.body.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        for (java.util.Iterator<JsonElement> it = arr(q.member, "alerts").iterator(); it.hasNext(); )
            if (ids.contains(s(it.next().getAsJsonObject(), "Alert_Id"))) it.remove();
        return ok((Object) null);
    }

    private JsonObject readAlert(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject a = find(arr(q.member, "alerts"), "Alert_Id", q.b("alert_id"));
        if (a == null) return fail(4013, "Alert not found.");
        a.addProperty("Alert_Status", "Read");
        a.addProperty("Alert_Status_Value", 1);
        return ok(a);
    }

    // ---- rewards ----

    private int points(Server.Req q) {
        return q.member == null ? 0 : i(q.member.getAsJsonObject("profile"), "Member_galbeVex_Amount");
    }

    /** A day ("yyyy-MM-dd") in the server's date-time form, which the app reads; other values as they are. */
    private static String dateTime(String day) {
        return day != null && day.length() == 10 ? day + "T00:00:00" : day;
    }

    /** What a member pays, as the app shows and checks it: the discounted price when there is one. */
    private int price(JsonObject reward) {
        return i(reward, "reward_galbeVex_discount") > 0 ? i(reward, "reward_galbeVex_discount") : i(reward, "reward_galbeVex");
    }

    /** A reward as the member sees it: their points, and the most of them that an amount reward turns into money. */
    private JsonObject withPoints(JsonObject reward, Server.Req q) {
        JsonObject r = reward.deepCopy();
        r.addProperty("member_dmile_amount", points(q));
        // as the details screen's maximum: points * currency rate / points rate, whole units
        r.addProperty("max_exchangable_actual_amount", (double) (points(q) * i(r, "currency_exchange_rate") / Math.max(1, i(r, "dmile_exchange_rate"))));
        return r;
    }

    private JsonObject delights(Server.Req q) {
        int points = points(q);
        String country = q.p("country_id");
        boolean redeemable = "true".equals(q.p("is_show_redeemable"));
        List<JsonElement> items = where(list("rewards"), r -> String.valueOf(i(r, "reward_country_id")).equals(country)
            && anyIn(jsonArray(r, "reward_outlet_list"), "Outlet_Id", q.list("outlet_ids"))
            && anyIn(jsonArray(r, "reward_categories_list"), "Category_Id", q.list("category_ids"))
            && (q.list("reward_types").isEmpty() || q.list("reward_types").contains(String.valueOf(i(r, "reward_type_value"))))
            && (!redeemable || price(r) <= points));
        int order = q.p("order_by", 0);
        // 1 latest (the stored order), 2 points high to low, 3 low to high
        if (order == 3) items.sort(Comparator.comparingInt(e -> i(e.getAsJsonObject(), "reward_galbeVex")));
        if (order == 2) items.sort(Comparator.comparingInt(e -> -i(e.getAsJsonObject(), "reward_galbeVex")));
        JsonObject cut = page(items, q.p("page", 1), q.p("size", 10));
        if (i(cut, "ResponseCode") != 0) return cut;
        JsonArray info = new JsonArray();
        boolean enough = false;
        for (JsonElement r : cut.getAsJsonArray("Responsedata")) {
            info.add(withPoints(r.getAsJsonObject(), q));
            enough |= price(r.getAsJsonObject()) <= points;
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_enough_miles", enough);
        data.add("reward_info", info);
        return ok(data);
    }

    private JsonObject reward(Server.Req q, String id) {
        JsonObject r = find(list("rewards"), "reward_id", id);
        return r == null ? fail(4014, "Reward not found.") : ok(withPoints(r, q));
    }

    private JsonObject coupon(JsonObject reward, JsonObject m) {
        JsonObject c = new JsonObject();
        c.addProperty("member_reward_id", st().newId());
        for (String k : new String[] {"reward_id", "reward_code", "reward_name", "reward_description", "reward_terms",
                "reward_country", "reward_expired_on", "reward_type"}) c.addProperty(k, s(reward, k));
        c.addProperty("reward_country_id", i(reward, "reward_country_id"));
        c.addProperty("reward_type_value", i(reward, "reward_type_value"));
        c.addProperty("reward_galbeVex_Amount", i(reward, "reward_galbeVex"));
        c.addProperty("reward_Deduction_Amount", reward.has("reward_price") ? reward.get("reward_price").getAsDouble() : 0);
        c.addProperty("reward_issue_on", State.now());
        c.addProperty("reward_received_on", State.now());
        c.addProperty("reward_status", "Active");
        c.addProperty("reward_status_value", 1);
        JsonObject image = reward.has("reward_image") && reward.get("reward_image").isJsonObject() ? reward.getAsJsonObject("reward_image") : null;
        c.addProperty("reward_Image_Url", s(image, "Image_Url"));
        c.addProperty("reward_thumbnail_Image_Url", s(image, "Image_Thumbnail_Url"));
        if (image != null) c.add("reward_Image", image);
        c.add("reward_image_list", reward.has("reward_image_list") ? reward.get("reward_image_list") : new JsonArray());
        c.add("reward_outlet_list", reward.has("reward_outlet_list") ? reward.get("reward_outlet_list") : new JsonArray());
        arr(m, "wallet").add(c);
        m.addProperty("hasNewReward", true);
        return c;
    }

    private JsonObject exchangeReward(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject r = find(list("rewards"), "reward_id", q.b("reward_id"));
        if (r == null) return fail(4014, "Reward not found.");
        if (i(r, "reward_quantity") <= 0) return fail(438, "This reward has been fully exchanged.");
        int cost = q.b("exchanged_dMile_amount", 0) > 0 ? q.b("exchanged_dMile_amount", 0) : price(r);
        JsonObject p = q.member.getAsJsonObject("profile");
        if (i(p, "Member_galbeVex_Amount") < cost) return fail(4015, "You do not have enough points.");
        p.addProperty("Member_galbeVex_Amount", i(p, "Member_galbeVex_Amount") - cost);
        r.addProperty("reward_quantity", i(r, "reward_quantity") - 1);
        JsonObject c = coupon(r, q.member);
        JsonObject done = new JsonObject();
        done.addProperty("Exchanged_Reward_On", State.now());
        done.addProperty("Exchanged_Reward_Status", "Exchanged");
        done.addProperty("Exchanged_Reward_Status_Value", 1);
        done.addProperty("Exchanged_Reward_galbeVex", String.valueOf(cost));
        done.addProperty("Reward_id", s(r, "reward_id"));
        done.addProperty("Reward_name", s(r, "reward_name"));
        done.addProperty("Member_Reward_id", s(c, "member_reward_id"));
        arr(q.member, "exchanged").add(done);
        JsonObject data = new JsonObject();
        data.addProperty("galbeVex_balance", i(p, "Member_galbeVex_Amount"));
        data.addProperty("reward_expiry_date", s(r, "reward_expired_on"));
        return ok(data);
    }

    // ---- wallet ----

    private JsonObject wallets(Server.Req q) {
        if (q.member == null) return fail(418, "No more data.");
        q.member.addProperty("hasNewReward", false);
        return page(where(arr(q.member, "wallet"), x -> true), q.p("page", 1), q.p("size", 10));
    }

    private JsonObject walletFiltered(Server.Req q) {
        if (q.member == null) return fail(418, "No more data.");
        boolean usable = "true".equals(q.p("is_show_redeemable"));
        List<JsonElement> items = where(arr(q.member, "wallet"), c -> String.valueOf(i(c, "reward_country_id")).equals(q.p("country_id"))
            && anyIn(jsonArray(c, "reward_outlet_list"), "Outlet_Id", q.list("outlet_ids"))
            && (q.list("reward_types").isEmpty() || q.list("reward_types").contains(String.valueOf(i(c, "reward_type_value"))))
            && (!usable || i(c, "reward_status_value") == 1));
        if (q.p("order_by", 0) == 1) items.sort(Comparator.comparing(e -> String.valueOf(s(e.getAsJsonObject(), "reward_expired_on"))));
        return page(items, q.p("page", 1), q.p("size", 10));
    }

    private JsonObject coupon(Server.Req q, String key, String value) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject c = find(arr(q.member, "wallet"), key, value);
        return c == null ? fail(4016, "Coupon not found.") : ok(c);
    }

    private JsonObject redeem(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject c = find(arr(q.member, "wallet"), "member_reward_id", q.b("member_reward_id"));
        if (c == null) c = find(arr(q.member, "wallet"), "member_reward_id", q.b("reward_id"));
        if (c == null) return fail(4016, "Coupon not found.");
        // The QR's parts: random code, country code, outlet code, POS code.
        JsonObject country = find(d("metaData").getAsJsonArray("Country"), "Country_Id", String.valueOf(i(c, "reward_country_id")));
        if (q.b("random_code") == null || q.b("random_code").isEmpty() || country == null || !s(country, "Country_Code").equals(q.b("country_code")))
            return fail(428, "Redemption not permitted.");
        if (find(jsonArray(c, "reward_outlet_list"), "Outlet_Code", q.b("outlet_code")) == null) return fail(429, "This coupon can't be redeemed at this outlet.");
        if (i(c, "reward_status_value") != 1) return fail(437, "This coupon is fully redeemed.");
        c.addProperty("reward_status", "Redeemed");
        c.addProperty("reward_status_value", 4);
        c.addProperty("reward_redeem_on", State.now());
        JsonObject used = new JsonObject();
        used.addProperty("Redeemed_Date", State.now());
        used.addProperty("Redeemed_Status", "Redeemed");
        used.addProperty("Redeemed_Status_Value", 2);
        used.addProperty("Reward_id", s(c, "reward_id"));
        used.addProperty("Reward_name", s(c, "reward_name"));
        used.addProperty("Member_Reward_id", s(c, "member_reward_id"));
        arr(q.member, "redeemed").add(used);
        JsonObject bill = new JsonObject();
        bill.addProperty("Deduction_Bill", String.format("%06d", Math.abs((s(c, "member_reward_id") + q.b("random_code")).hashCode()) % 1000000));
        bill.addProperty("Member_Reward_Id", s(c, "member_reward_id"));
        return ok(bill);
    }

    private JsonObject stamp(Server.Req q) {
        JsonObject s = find(arr(q.member, "stamps"), "Member_Stamp_Id", q.p("member_stamp_id"));
        return s != null ? s : find(arr(q.member, "stamps"), "Stamp_Card_Id", q.p("stamp_card_id"));
    }

    private JsonObject stampDetails(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject s = stamp(q);
        if (s != null) q.member.addProperty("hasNewStamp", false);
        return s == null ? fail(4018, "Stamp card not found.") : ok(s);
    }

    private JsonObject stampReward(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject r = find(list("rewards"), "reward_id", q.p("stamp_reward_id"));
        if (r == null) return fail(4014, "Reward not found.");
        JsonObject out = withPoints(r, q);
        out.add("Reward_Stamp_Info", stamp(q));
        return ok(out);
    }

    private JsonObject stampExchange(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject s = find(arr(q.member, "stamps"), "Member_Stamp_Id", q.p("member_stamp_id"));
        if (s == null) return fail(4018, "Stamp card not found.");
        if (i(s, "Stamp_Awarded") < i(s, "Stamp_Total")) return fail(4019, "This stamp card is not complete yet.");
        JsonObject r = find(list("rewards"), "reward_id", s(s, "Stamp_Reward_Id"));
        if (r == null) return fail(4014, "Reward not found.");
        JsonObject c = coupon(r, q.member);
        s.addProperty("Stamp_Awarded", i(s, "Stamp_Awarded") - i(s, "Stamp_Total"));
        s.addProperty("Is_Stamp_Completed", false);
        s.addProperty("Is_Stamp_Redeemed", true);
        s.addProperty("member_reward_id", s(c, "member_reward_id"));
        JsonObject data = new JsonObject();
        data.addProperty("remaining_stamp_awarded", i(s, "Stamp_Awarded"));
        data.addProperty("reward_expiry_date", s(r, "reward_expired_on"));
        return ok(data);
    }

    // ---- discover ----

    private JsonObject happenings(Server.Req q) {
        String today = LocalDate.now().toString();
        boolean past = q.p("type", 2) == 3;
        List<JsonElement> items = where(list("happenings"), h -> String.valueOf(i(h, "Event_Country_Id")).equals(q.p("country_id"))
            && (String.valueOf(s(h, "Event_Date")).compareTo(today) < 0) == past);
        return page(items, q.p("page", 1), q.p("size", 10));
    }

    private JsonObject happeningDetails(Server.Req q) {
        JsonObject h = find(list("happenings"), "Event_Id", q.p("event_id"));
        if (h == null) return fail(4020, "Not found.");
        JsonObject out = h.deepCopy();
        JsonObject cut = page(where(arr(out, "Event_Prmotion_list"), x -> true), q.p("page", 1), q.p("size", 10));
        // a later page of the event's promotions past their end: 418 (the first page keeps the event)
        if (q.p("page", 1) > 1 && cut.get("Responsedata").isJsonNull()) return cut;
        out.add("Event_Prmotion_list", cut.get("Responsedata").isJsonNull() ? new JsonArray() : cut.get("Responsedata"));
        return ok(out);
    }

    private JsonObject promotions(Server.Req q) {
        List<JsonElement> items = where(list("promotions"), p -> String.valueOf(i(p, "Promotion_Country_Id")).equals(q.p("country_id"))
            && anyIn(jsonArray(p, "Promotion_Outlets"), "Outlet_Id", q.list("outlet_ids"))
            && anyIn(jsonArray(p, "Promotion_Categories"), "Category_Id", q.list("category_ids"))
            && anyIn(jsonArray(p, "Promotion_Types"), "Type_Id", q.list("promotion_types")));
        Comparator<JsonElement> byDate = Comparator.comparing(e -> String.valueOf(s(e.getAsJsonObject(), "Promotion_Date")));
        // 1 latest, 2 price high to low, 3 price low to high
        Comparator<JsonElement> byPrice = Comparator.comparingDouble(e -> Double.parseDouble(String.valueOf(s(e.getAsJsonObject(), "Promotion_Price"))));
        if (q.p("order_by", 0) == 1) items.sort(byDate.reversed());
        if (q.p("order_by", 0) == 2) items.sort(byPrice.reversed());
        if (q.p("order_by", 0) == 3) items.sort(byPrice);
        return page(items, q.p("page", 1), q.p("size", 10));
    }

    private JsonObject recipes(Server.Req q) {
        List<JsonElement> items = where(list("recipes"), r -> String.valueOf(i(r, "Recipe_Coutry_Id")).equals(q.p("country_id")));
        // 1 latest (the newest available first; the app sends only 1)
        Comparator<JsonElement> byStart = Comparator.comparing(e -> String.valueOf(s(e.getAsJsonObject(), "Recipe_Available_Start")));
        if (q.p("order_by", 0) == 1) items.sort(byStart.reversed());
        return page(items, q.p("page", 1), q.p("size", 10));
    }

    private JsonObject one(JsonArray a, String key, String id) {
        JsonObject o = find(a, key, id);
        return o == null ? fail(4020, "Not found.") : ok(o);
    }

    // ---- stores, support, feedback ----

    private JsonObject stores(Server.Req q) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement s : list("stores")) {
            JsonObject outlet = s.getAsJsonObject().getAsJsonObject("Outlet");
            if (String.valueOf(i(outlet, "Outlet_Country_Id")).equals(q.p("country_id"))) items.add(outlet);
        }
        return page(items, q.p("page", 1), q.p("page_size", 10));
    }

    private JsonObject storeDetails(Server.Req q) {
        for (JsonElement s : list("stores"))
            if (String.valueOf(q.p("outlet_id")).equals(s(s.getAsJsonObject().getAsJsonObject("Outlet"), "Outlet_Id"))) return ok(s);
        return fail(4020, "Not found.");
    }

    /** Items of the country asked for, and those for every country (Country_Id 0). */
    private JsonObject byCountry(String key, Server.Req q) {
        int country = q.p("country_id", q.countryId);
        List<JsonElement> items = where(list(key), o -> i(o, "Country_Id") == country || i(o, "Country_Id") == 0);
        return items.isEmpty() ? fail(418, "No more data.") : page(items, 1, items.size());
    }

    private JsonObject feedback(Server.Req q) {
        if (q.b("email") == null || q.b("comment") == null) return fail(4021, "Please fill in every field.");
        list("feedback").add(q.body);
        return ok("Success");
    }

    // ---- product ----

    private JsonObject product(String sku) { return find(list("products"), "ProductSKU", sku); }

    private JsonObject productInfo(Server.Req q) {
        JsonObject p = product(q.p("product_sku"));
        return p == null ? fail(4013, "Product not found.") : ok(p);
    }

    private JsonObject reviews(Server.Req q) {
        JsonObject p = find(list("products"), "ProductId", q.p("product_id"));
        if (p == null) return fail(418, "No more data.");
        return page(where(arr(p.getAsJsonObject("ReviewAndRating"), "ProductReviews"), x -> true), q.p("page", 1), q.p("page_size", 10));
    }

    // ---- game ----

    private JsonObject tokenDetail(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        JsonObject t = new JsonObject();
        t.addProperty("members_dmile", points(q));
        t.addProperty("exchange_rate_dmile", i(d("game"), "exchange_rate_dmile"));
        t.addProperty("exchange_rate_token", i(d("game"), "exchange_rate_token"));
        return ok(t);
    }

    private JsonObject exchangeToken(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        int count = q.b("token_count", 0);
        int cost = count * i(d("game"), "exchange_rate_dmile") / Math.max(1, i(d("game"), "exchange_rate_token"));
        JsonObject p = q.member.getAsJsonObject("profile");
        if (count <= 0) return fail(4022, "Please choose how many tokens.");
        if (i(p, "Member_galbeVex_Amount") < cost) return fail(4015, "You do not have enough points.");
        p.addProperty("Member_galbeVex_Amount", i(p, "Member_galbeVex_Amount") - cost);
        q.member.addProperty("gameTokens", i(q.member, "gameTokens") + count);
        return ok(count);
    }

    private JsonObject startGame(Server.Req q) {
        if (q.member == null) return LOGIN_FIRST;
        if (i(q.member, "gameTokens") <= 0) return fail(4023, "You have no tokens left.");
        q.member.addProperty("gameTokens", i(q.member, "gameTokens") - 1);
        JsonObject game = new JsonObject();
        game.addProperty("GameId", st().newId());
        game.addProperty("Member_Id", s(q.member.getAsJsonObject("profile"), "Member_Id"));
        game.addProperty("Life", 3);
        game.addProperty("Point", 0);
        game.addProperty("Month", LocalDate.now().getMonthValue());
        game.addProperty("Year", LocalDate.now().getYear());
        game.addProperty("Ended", false);
        list("games").add(game);
        JsonObject data = new JsonObject();
        data.addProperty("GameId", s(game, "GameId"));
        return ok(data);
    }

    private static final List<String> SIDES = List.of("raw", "under_cooked", "almost_cooked", "perfect", "almost_burnt", "burnt");
    private static final int[] SIDE_POINTS = {0, 1, 3, 5, 3, 0};

    private JsonObject submitPotato(Server.Req q) {
        JsonObject game = find(list("games"), "GameId", q.b("GameId"));
        if (game == null || bool(game, "Ended") || i(game, "Life") <= 0) return fail(4024, "This game is over.");
        int front = SIDES.indexOf(String.valueOf(q.b("FrontSideState")).toLowerCase());
        int back = SIDES.indexOf(String.valueOf(q.b("BackSideState")).toLowerCase());
        // the served potato is as good as its worse side: a burnt side burns it, else the side farther from perfect names it
        int worse = front == 5 || back == 5 ? 5 : Math.abs(Math.max(front, 0) - 3) >= Math.abs(Math.max(back, 0) - 3) ? Math.max(front, 0) : Math.max(back, 0);
        String status = SIDES.get(worse);
        if (status.equals("burnt") || status.equals("raw")) game.addProperty("Life", i(game, "Life") - 1);
        if (i(game, "Life") <= 0) game.addProperty("Ended", true);
        game.addProperty("Point", i(game, "Point") + (front < 0 ? 0 : SIDE_POINTS[front]) + (back < 0 ? 0 : SIDE_POINTS[back]));
        JsonObject data = new JsonObject();
        data.addProperty("PotatoStatus", status);
        data.addProperty("Life", i(game, "Life"));
        data.addProperty("Point", i(game, "Point"));
        return ok(data);
    }

    private JsonObject endGame(Server.Req q) {
        JsonObject game = find(list("games"), "GameId", q.p("game_id"));
        if (game == null) return fail(4024, "This game is over.");
        game.addProperty("Ended", true);
        return ok((Object) null);
    }

    private JsonObject ranking(Server.Req q) {
        int month = q.b("Month", 0), year = q.b("Year", 0), max = q.b("MaxRecord", 10);
        String me = q.member == null ? null : s(q.member.getAsJsonObject("profile"), "Member_Id");
        Map<String, Integer> best = new java.util.HashMap<>();
        boolean previous = false;
        for (JsonElement e : list("games")) {
            JsonObject g = e.getAsJsonObject();
            if (i(g, "Month") == month && i(g, "Year") == year && bool(g, "Ended")) best.merge(s(g, "Member_Id"), i(g, "Point"), Math::max);
            if (i(g, "Year") * 12 + i(g, "Month") == year * 12 + month - 1) previous = true;
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(best.entrySet());
        sorted.sort((x, y) -> y.getValue() - x.getValue());
        JsonArray rows = new JsonArray();
        for (int n = 0; n < sorted.size(); n++) {
            String id = sorted.get(n).getKey();
            boolean mine = id.equals(me);
            if (n >= max && !(mine && bool(q.body.getAsJsonObject(), "IsIncludeOwnRank"))) continue;
            JsonObject who = null;
            for (JsonElement m : st().members())
                if (id.equals(s(m.getAsJsonObject().getAsJsonObject("profile"), "Member_Id"))) who = m.getAsJsonObject().getAsJsonObject("profile");
            JsonObject row = new JsonObject();
            row.addProperty("RankNo", n + 1);
            row.addProperty("Member_Id", id);
            row.addProperty("Member_Name", who == null ? "" : s(who, "Member_First_Name") + " " + s(who, "Member_Last_Name"));
            row.addProperty("Points", sorted.get(n).getValue());
            row.addProperty("IsCurrentUser", mine);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("IsPreviousMonthHasData", previous);
        data.add("GameRankingList", rows);
        return ok(data);
    }

    private JsonObject prize(Server.Req q) {
        for (JsonElement e : d("game").getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "month") == q.b("prize_month", 0) && i(p, "year") == q.b("prize_year", 0)) return ok(p.get("prize"));
        }
        return fail(4025, "There is no prize for this month.");
    }
}
