// A stand-in for the app's backend, for tests and local runs: the in-memory state and the work
// behind each call (login, master data, table states, visits, visit events, visit list, accounts).
// Everything is loaded from the seed at start and computed from it and from what the app sent.
// StubServer maps HTTP requests onto the methods here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Seed arrays are indexed by ID into maps at construction, and visits live in a map keyed by ID
 * whose entries carry a lifecycle state (open, closed, deleted or merged) alongside their wire
 * JSON. Reads and writes of visits and sessions go through synchronized methods, and each change
 * takes a fresh timestamp from nextStamp, which never repeats or goes back. Table status is not
 * stored but recomputed on each request from the table actions of open visits. saveVisit rebuilds
 * a visit from the posted body and answers a repeat of the last body from the stored copy.
 * Incoming keys are matched case-insensitively and dates are normalized to one local format.
 */
public class StubState {

    /** A refused request: the HTTP status and a short text the app shows in a toast. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final String OPEN = "open", CLOSED = "closed", DELETED = "deleted", MERGED = "merged";

    private static class Visit {
        JsonObject json;          // the wire shape, as E8 returns it
        String state = OPEN;
        String mergedInto;
        String lastBody;          // the last request that changed it, to answer a retried POST
    }

    // Wire keys copied from what the app sends (server-owned keys are set separately).
    private static final String[] VISIT_KEYS = {"SeLevel", "AgentAcc_ID", "rstSection_ID", "rstVisitType_ID", "Mr",
            "StartRequestDateTime", "StartRequestRemarks", "EndRequestRemarks", "EndRequestDateTime",
            "StartReserveDateTime", "EndReserveDateTime", "ReserveRemarks", "Code2", "Remarks", "PersonNo", "Type"};
    private static final String[] ACTION_KEYS = {"ActionDuration", "RowOrder", "rstTable_ID", "rstTableActionType_ID",
            "StartDateTime", "StartRemarks", "EndDateTime", "EndRemarks", "Remarks"};
    private static final String[] HEAD_KEYS = {"AgentAcc_ID", "BillAcc_ID", "BillPayType", "CreditCostCenter_ID",
            "CurRate", "Cur_ID", "DebitCostCenter_ID", "DiscRate", "DiscValue", "ItemsDisc", "Mr", "Remarks",
            "Store_ID", "SeLevel", "IsOnHold", "Descr", "AddRate", "AddValue", "AddUsed", "ItemsAdd", "DiscUsed",
            "PosType_ID", "PosSession_ID", "Salesman_ID"};
    private static final String[] ITEM_KEYS = {"Mat_ID", "Qty", "UnitPrice", "Unit", "BonusQty", "DiscRate", "FreeQty",
            "VATRate", "VATValue", "Batch", "ProductionDate", "ExpireDate", "Length", "Width", "Height", "Area",
            "TheSize", "MatCat_ID", "MatColor_ID", "MatMeasure_ID", "FactoryCode", "Remarks", "RowOrder", "Deleted",
            "SNo", "AddRate"};
    private static final String[] PAY_KEYS = {"PosPayType_ID", "Amount", "Cur_ID", "CurRate", "Remarks", "RefundAmount"};
    private static final String[] EVENT_KEYS = {"Visit_ID", "PosHead_ID", "VisitTimeStamp", "PosHeadTimeStamp",
            "SecondVisit_ID", "SecondPosHead_ID", "SecondVisitTimeStamp", "SecondPosHeadTimeStamp", "EventType"};
    private static final String[] ACC_KEYS = {"ID", "NameA", "NameE", "Code", "ParentAcc_ID", "childs"};
    private static final Set<String> DATE_KEYS = new LinkedHashSet<String>(java.util.Arrays.asList(
            "StartRequestDateTime", "EndRequestDateTime", "StartReserveDateTime", "EndReserveDateTime",
            "StartDateTime", "EndDateTime", "ActionDuration", "DateTime", "ProductionDate", "ExpireDate"));

    private final JsonObject seed;
    private final String openType, reserveType;
    private final Map<String, JsonObject> profiles = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> tables = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> sections = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> mats = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> payTypes = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> accs = new LinkedHashMap<String, JsonObject>();
    private final Map<String, Visit> visits = new LinkedHashMap<String, Visit>();
    private final Map<String, String> posSessions = new LinkedHashMap<String, String>(); // profile -> session
    private final List<String> printed = new ArrayList<String>();                         // visit ids, a print each
    private int lastVisitCode, lastReceiptCode;
    private long lastStamp;

    public StubState(JsonObject seed) {
        this.seed = seed;
        openType = str(seed, "OpenTableActionType_ID");
        reserveType = str(seed, "ReserveTableActionType_ID");
        index("Profiles", profiles);
        index("rstTables", tables);
        index("rstSections", sections);
        index("Mats", mats);
        index("PosTypePayTypes", payTypes);
        index("Accs", accs);
    }

    private void index(String key, Map<String, JsonObject> into) {
        JsonArray a = seed.getAsJsonArray(key);
        if (a == null) return;
        for (JsonElement e : a) into.put(e.getAsJsonObject().get("ID").getAsString(), e.getAsJsonObject());
    }

    // ------------------------------------------------------------------ accessors for tests

    /** A copy of the seed data as loaded. */
    public JsonObject seed() {
        return seed.deepCopy();
    }

    /** A copy of the stored visit in its wire shape (what E8 answers), or null if unknown. */
    public synchronized JsonObject visit(String id) {
        Visit v = visits.get(id);
        return v == null ? null : v.json.deepCopy();
    }

    /** "open", "closed", "deleted" or "merged"; null if the visit is unknown. */
    public synchronized String visitState(String id) {
        Visit v = visits.get(id);
        return v == null ? null : v.state;
    }

    /** Ids of every stored visit, in the order they were first saved. */
    public synchronized List<String> visitIds() {
        return new ArrayList<String>(visits.keySet());
    }

    /** Ids of the visits whose bill was printed (E10 Print), once for each print. */
    public synchronized List<String> printed() {
        return new ArrayList<String>(printed);
    }

    /** The POS session handed out to the profile at E4, or null before its first login. */
    public synchronized String posSession(String profileId) {
        return posSessions.get(profileId);
    }

    // ------------------------------------------------------------------ E1-E5

    public JsonObject checkResult() {
        JsonObject o = new JsonObject();
        o.addProperty("reslut", true);
        o.addProperty("HighMizanVersion", str(seed, "HighMizanVersion"));
        o.addProperty("MinMizanVersion", str(seed, "MinMizanVersion"));
        return o;
    }

    public JsonObject login(JsonObject req) {
        JsonObject p = profiles.get(str(req, "Profile_ID"));
        boolean ok = p != null && str(p, "Password").equals(str(req, "Password"))
                && str(p, "ServerAndDataBaseName").equals(str(req, "ServerAndDataBaseName"));
        JsonObject o = new JsonObject();
        o.addProperty("reslut", ok);
        if (ok) {
            o.addProperty("Profile_ID", str(p, "ID"));
            o.addProperty("Password", str(p, "Password"));
            o.addProperty("ServerAndDataBaseName", str(p, "ServerAndDataBaseName"));
        }
        return o;
    }

    /** Every profile may be used on every device. */
    public JsonArray deviceProfiles(String deviceId) {
        JsonArray a = new JsonArray();
        for (JsonObject p : profiles.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", str(p, "ID"));
            o.addProperty("NameA", str(p, "NameA"));
            o.addProperty("NameE", str(p, "NameE"));
            a.add(o);
        }
        return a;
    }

    public synchronized JsonObject session(JsonObject req) {
        String id = str(req, "Profile_ID");
        JsonObject p = id == null ? null : profiles.get(id);
        if (p == null) throw new ApiError(400, "Unknown user");
        String pw = str(req, "Password");
        if (!str(p, "Password").equals(pw)) throw new ApiError(400, "Wrong password");
        String sid = posSessions.get(id);
        if (sid == null) {
            sid = UUID.randomUUID().toString();
            posSessions.put(id, sid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("IsRoot", p.has("IsRoot") && p.get("IsRoot").getAsBoolean());
        o.addProperty("Profile_ID", id);
        o.addProperty("Password", pw);
        o.addProperty("PosSession_ID", sid);
        o.addProperty("PosType_ID", str(p, "PosType_ID"));
        o.addProperty("ServerAndDataBaseName", str(p, "ServerAndDataBaseName"));
        return o;
    }

    /** The profile id of a valid Authorization header; 401 otherwise. */
    public String authenticate(String header) {
        String who = null;
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                String b64 = header.substring(6).replaceAll("\\s", "");
                String pair = new String(java.util.Base64.getDecoder().decode(b64), "UTF-8");
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    JsonObject p = profiles.get(pair.substring(0, colon));
                    if (p != null && str(p, "ServerAndDataBaseName").equals(pair.substring(colon + 1))) who = str(p, "ID");
                }
            } catch (Exception ignored) {
                // a malformed header is simply not accepted
            }
        }
        if (who == null) throw new ApiError(401, "Please log in again");
        return who;
    }

    public JsonObject dataSync(String profileId, String caller) {
        JsonObject p = profiles.get(profileId);
        if (p == null) throw new ApiError(404, "Unknown profile " + profileId);
        if (!profileId.equals(caller)) throw new ApiError(403, "This device is logged in as another user");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"rstVisitType_ID", "OpenTableActionType_ID", "ReserveTableActionType_ID",
                "posButtonGroup_ID"})
            o.addProperty(k, str(seed, k));
        o.addProperty("posType_ID", str(p, "PosType_ID"));
        // tables go with their seed Status; the live state comes from TableState
        for (String k : new String[]{"Mats", "MatRemarks", "PosButtons", "PosButtonGroups", "PosTypePayTypes",
                "rstSections", "rstTables", "BillTypes", "Settings"})
            o.add(k, seed.has(k) ? seed.get(k).deepCopy() : new JsonArray());
        JsonObject agent = accs.get(str(seed, "AgentAcc_ID"));
        if (agent != null) o.add("AgentAcc", accWire(agent));
        o.add("privilageRest", privileges(profileId));
        return o;
    }

    /** The profile's privileges over the app's own defaults, always complete (no nulls). */
    private JsonObject privileges(String profileId) {
        JsonObject r = new JsonObject();
        r.addProperty("OptPreventDeleterstVisitAfterSend", true);
        r.addProperty("OptPreventDeleteSentPosReceipt", true);
        r.addProperty("OptPreventPayPOSReceipt", true);
        r.addProperty("OptPreventCloserstVisitWithSentPOSReceipt", true);
        r.addProperty("OptPreventEditrstVisitOrPosReceiptAfterPay", true);
        r.addProperty("OptPreventEditPrintedPosItem", true);
        r.addProperty("OptPreventReturnPrintedPosItem", false);
        r.addProperty("OptPreventUpdatingPosItemPrice", true);
        r.addProperty("OptReceiptConcurrentUpdate", "LetUserChoise");
        JsonObject own = profiles.get(profileId).getAsJsonObject("privilageRest");
        if (own != null)
            for (Map.Entry<String, JsonElement> e : own.entrySet())
                if (!e.getValue().isJsonNull()) r.add(e.getKey(), e.getValue());
        return r;
    }

    private boolean privilege(String profileId, String key) {
        return privileges(profileId).get(key).getAsBoolean();
    }

    // ------------------------------------------------------------------ E6, E7: table states

    public synchronized JsonArray sectionTableStates(String sectionId) {
        if (!sections.containsKey(sectionId)) throw new ApiError(404, "Unknown section");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject t : tables.values()) if (sectionId.equals(str(t, "rstSection_ID"))) list.add(t);
        list.sort((a, b) -> Integer.compare(a.get("Code").getAsInt(), b.get("Code").getAsInt()));
        JsonArray a = new JsonArray();
        for (JsonObject t : list) a.add(tableState(str(t, "ID")));
        return a;
    }

    /** A table's state derived from the open visits' table actions; open wins over reserve. */
    public synchronized JsonObject tableState(String tableId) {
        if (!tables.containsKey(tableId)) throw new ApiError(404, "Unknown table");
        Visit owner = null;
        boolean opened = false;
        for (Visit v : visits.values()) {
            if (!OPEN.equals(v.state) || opened) continue;
            for (JsonElement e : v.json.getAsJsonArray("rstTableActions")) {
                JsonObject a = e.getAsJsonObject();
                if (!tableId.equals(str(a, "rstTable_ID"))) continue;
                if (openType.equals(str(a, "rstTableActionType_ID"))) {
                    owner = v;
                    opened = true;
                    break;
                } else if (owner == null) owner = v;
            }
        }
        JsonObject o = new JsonObject();
        String status = "Avaliable";
        if (owner != null) {
            JsonObject head = head(owner.json);
            boolean unpaid = head == null || bool(head, "IsOnHold", true);
            status = !opened ? "Reserved" : owner.json.has("EndRequestDateTime") && unpaid ? "Onpayment" : "Opened";
        }
        o.addProperty("Status", status);
        o.addProperty("rstTable_ID", tableId);
        if (owner != null) {
            o.addProperty("rstVisit_ID", str(owner.json, "ID"));
            o.add("rstVisit_TimeStamp", owner.json.get("TimeStamp"));
            JsonObject head = head(owner.json);
            if (head != null) {
                o.addProperty("PosHead_ID", str(head, "ID"));
                o.add("PosHead_TimeStamp", head.get("TimeStamp"));
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ E8, E9: visits

    public synchronized JsonObject getVisit(String id) {
        Visit v = visits.get(id);
        if (v == null) throw new ApiError(404, "Order not found");
        if (DELETED.equals(v.state)) throw new ApiError(404, "Order " + str(v.json, "Code") + " was deleted");
        return v.json.deepCopy();
    }

    /** Upsert by ID; children are replaced by what was sent; codes and timestamps are the server's. */
    public synchronized JsonObject saveVisit(JsonObject req) {
        String id = str(req, "ID");
        if (!isUuid(id)) throw new ApiError(400, "The order has no valid ID");
        Visit old = visits.get(id);
        String body = req.toString();
        if (old != null && !OPEN.equals(old.state)) {
            if (body.equals(old.lastBody)) return old.json.deepCopy();  // a retried request
            throw new ApiError(409, "Order " + str(old.json, "Code") + notOpenText(old));
        }

        JsonObject v = new JsonObject();
        v.addProperty("ID", id);
        copy(req, v, VISIT_KEYS);
        if (str(v, "rstVisitType_ID") == null) v.addProperty("rstVisitType_ID", str(seed, "rstVisitType_ID"));

        // table actions: the posted list is the visit's whole table set
        JsonArray actions = new JsonArray();
        for (JsonElement e : array(req, "rstTableActions")) {
            JsonObject in = e.getAsJsonObject(), a = new JsonObject();
            a.addProperty("ID", str(in, "ID") != null ? str(in, "ID") : UUID.randomUUID().toString());
            copy(in, a, ACTION_KEYS);
            String table = str(a, "rstTable_ID");
            if (table == null || !tables.containsKey(table)) throw new ApiError(400, "Unknown table " + table);
            if (str(a, "rstTableActionType_ID") == null) a.addProperty("rstTableActionType_ID", openType);
            String type = str(a, "rstTableActionType_ID");
            if (!type.equals(openType) && !type.equals(reserveType))
                throw new ApiError(400, "Unknown table action type " + type);
            Visit other = tableOwner(table);
            if (other != null && other != old)
                throw new ApiError(409, "Table " + tableLabel(table) + " is used by order " + str(other.json, "Code"));
            a.addProperty("rstVisit_ID", id);
            actions.add(a);
        }
        if (str(v, "rstSection_ID") == null && actions.size() > 0)
            v.addProperty("rstSection_ID", str(tables.get(str(actions.get(0).getAsJsonObject(), "rstTable_ID")), "rstSection_ID"));

        // the receipt
        JsonArray heads = new JsonArray();
        JsonArray postedHeads = array(req, "PosHeads");
        boolean close = false;
        if (postedHeads.size() > 0) {
            JsonObject in = postedHeads.get(0).getAsJsonObject();
            JsonObject h = saveHead(in, v, old);
            close = bool(in, "IsTryToCloseRelatedrstVisit", false);
            if (close) {
                double paid = paid(h), total = h.get("Total").getAsDouble();
                if (bool(h, "IsOnHold", true) || paid < total - 0.01)
                    throw new ApiError(409, String.format(Locale.ENGLISH,
                            "The receipt is not fully paid (total %.2f, paid %.2f)", total, paid));
            }
            heads.add(h);
        }

        long stamp = nextStamp();
        if (old == null) {
            v.addProperty("Code", ++lastVisitCode);
            v.addProperty("StartDateTime", now());
        } else {
            v.add("Code", old.json.get("Code"));
            v.add("StartDateTime", old.json.get("StartDateTime"));
        }
        v.addProperty("TimeStamp", stamp);
        v.add("rstTableActions", actions);
        v.add("PosHeads", heads);
        Visit target = old != null ? old : new Visit();
        target.json = v;
        target.lastBody = body;
        if (close) {
            target.state = CLOSED;
            v.addProperty("EndDateTime", now());
        }
        visits.put(id, target);
        return v.deepCopy();
    }

    private JsonObject saveHead(JsonObject in, JsonObject visit, Visit old) {
        String hid = str(in, "ID") != null ? str(in, "ID") : UUID.randomUUID().toString();
        JsonObject oldHead = old == null ? null : head(old.json);
        if (oldHead != null && !hid.equals(str(oldHead, "ID"))) oldHead = null;
        for (Visit other : visits.values())
            if (other != old && head(other.json) != null && hid.equals(str(head(other.json), "ID")))
                throw new ApiError(409, "This receipt belongs to order " + str(other.json, "Code"));
        JsonObject h = new JsonObject();
        h.addProperty("ID", hid);
        copy(in, h, HEAD_KEYS);
        h.addProperty("rstVisit_ID", str(visit, "ID"));
        if (str(h, "AgentAcc_ID") == null && str(visit, "AgentAcc_ID") != null) h.addProperty("AgentAcc_ID", str(visit, "AgentAcc_ID"));
        if (str(h, "Mr") == null && str(visit, "Mr") != null) h.addProperty("Mr", str(visit, "Mr"));
        if (!h.has("IsOnHold")) h.addProperty("IsOnHold", true);
        JsonArray bts = seed.getAsJsonArray("BillTypes");
        if (bts != null && bts.size() > 0)
            for (String k : new String[]{"Cur_ID", "Store_ID", "BillAcc_ID", "Salesman_ID"}) {
                String d = str(bts.get(0).getAsJsonObject(), k);
                if (str(h, k) == null && d != null) h.addProperty(k, d);
            }
        h.addProperty("IsTryToCloseRelatedrstVisit", false);
        if (oldHead != null) {
            h.add("Code", oldHead.get("Code"));
            h.add("DateTime", oldHead.get("DateTime"));
        } else {
            h.addProperty("Code", ++lastReceiptCode);
            h.addProperty("DateTime", now());
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : array(in, "PosItems")) {
            JsonObject i = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("ID", str(i, "ID") != null ? str(i, "ID") : UUID.randomUUID().toString());
            o.addProperty("PosHead_ID", hid);
            copy(i, o, ITEM_KEYS);
            String mat = str(o, "Mat_ID");
            if (mat == null || !mats.containsKey(mat)) throw new ApiError(400, "Unknown item " + mat);
            if (str(o, "Remarks") == null) o.addProperty("Remarks", "");
            o.addProperty("IsPrinted", true);   // a saved line has gone to the kitchen
            items.add(o);
        }
        JsonArray pays = new JsonArray();
        for (JsonElement e : array(in, "PosPays")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("ID", str(p, "ID") != null ? str(p, "ID") : UUID.randomUUID().toString());
            o.addProperty("PosHead_ID", hid);
            copy(p, o, PAY_KEYS);
            JsonObject type = payTypes.get(str(o, "PosPayType_ID"));
            if (type == null) throw new ApiError(400, "Unknown pay type " + str(o, "PosPayType_ID"));
            if (str(o, "Cur_ID") == null) o.addProperty("Cur_ID", str(type, "Cur_Id"));
            if (dbl(o, "CurRate") == 0) o.addProperty("CurRate", dbl(type, "Rate"));
            pays.add(o);
        }
        h.add("PosItems", items);
        h.add("PosPays", pays);
        h.addProperty("Total", total(h));
        h.addProperty("TimeStamp", nextStamp());
        return h;
    }

    /** Lines after their discount, the head discount and VAT, in the bill type's order. */
    private double total(JsonObject h) {
        JsonArray bts = seed.getAsJsonArray("BillTypes");
        boolean vatOnItemsOnly = bts != null && bts.size() > 0
                && dbl(bts.get(0).getAsJsonObject(), "OptHandleVATBillItemsValueOnly") != 0;
        double headDisc = dbl(h, "DiscRate"), sum = 0;
        for (JsonElement e : h.getAsJsonArray("PosItems")) {
            JsonObject i = e.getAsJsonObject();
            double line = dbl(i, "Qty") * dbl(i, "UnitPrice");
            line -= line * dbl(i, "DiscRate") / 100;
            double vat = dbl(i, "VATRate");
            if (vatOnItemsOnly) sum += line + vat * line / 100 - line * headDisc / 100;
            else {
                double afterHead = line - line * headDisc / 100;
                sum += afterHead + vat * afterHead / 100;
            }
        }
        return Math.round(sum * 100000) / 100000.0;
    }

    private static double paid(JsonObject h) {
        double paid = 0;
        for (JsonElement e : h.getAsJsonArray("PosPays")) {
            JsonObject p = e.getAsJsonObject();
            paid += (dbl(p, "Amount") - dbl(p, "RefundAmount")) * dbl(p, "CurRate");
        }
        return paid;
    }

    // ------------------------------------------------------------------ E10: visit events

    public synchronized JsonObject visitEvent(JsonObject req, String caller) {
        JsonObject echo = new JsonObject();
        copy(req, echo, EVENT_KEYS);
        String type = str(echo, "EventType");
        Visit v = visits.get(str(echo, "Visit_ID"));
        if (type == null) throw new ApiError(400, "No event type");
        if (v == null) throw new ApiError(404, "Order not found");
        String code = str(v.json, "Code");
        JsonArray affected = new JsonArray();
        if ("Close".equals(type)) {
            if (!CLOSED.equals(v.state)) {
                checkOpen(v);
                checkStamps(v, echo, "VisitTimeStamp", "PosHeadTimeStamp");
                JsonObject h = head(v.json);
                if (h != null && privilege(caller, "OptPreventCloserstVisitWithSentPOSReceipt"))
                    throw new ApiError(403, "You may not close an order whose receipt was sent");
                v.state = CLOSED;
                v.json.addProperty("EndDateTime", now());
                v.json.addProperty("TimeStamp", nextStamp());
                v.lastBody = null;
            }
            affected.add(v.json.deepCopy());
        } else if ("Delete".equals(type)) {
            if (!DELETED.equals(v.state)) {
                checkOpen(v);
                checkStamps(v, echo, "VisitTimeStamp", "PosHeadTimeStamp");
                if (privilege(caller, "OptPreventDeleterstVisitAfterSend")
                        || head(v.json) != null && privilege(caller, "OptPreventDeleteSentPosReceipt"))
                    throw new ApiError(403, "You may not delete order " + code);
                v.state = DELETED;
                v.json.addProperty("EndDateTime", now());
                v.json.addProperty("TimeStamp", nextStamp());
                v.lastBody = null;
            }
        } else if ("Print".equals(type) || "Comment".equals(type)) {
            if (DELETED.equals(v.state)) throw new ApiError(404, "Order " + code + " was deleted");
            // no printer here: the print is only recorded; timestamps stay as they are (the app does not re-fetch)
            if ("Print".equals(type)) printed.add(str(v.json, "ID"));
            affected.add(v.json.deepCopy());
        } else if ("Merge".equals(type)) {
            return merge(v, echo);
        } else {
            throw new ApiError(400, "Unknown event type " + type);
        }
        echo.addProperty("VisitTimeStamp", v.json.get("TimeStamp").getAsLong());
        JsonObject h = head(v.json);
        if (h != null) echo.addProperty("PosHeadTimeStamp", h.get("TimeStamp").getAsLong());
        echo.add("rstVisits", affected);
        return echo;
    }

    /** Moves the second visit's lines, payments, tables and persons into the master. */
    private JsonObject merge(Visit master, JsonObject echo) {
        Visit second = visits.get(str(echo, "SecondVisit_ID"));
        if (second == null) throw new ApiError(404, "The order to merge was not found");
        if (second == master) throw new ApiError(400, "An order cannot be merged with itself");
        if (!(MERGED.equals(second.state) && str(master.json, "ID").equals(second.mergedInto))) {
            checkOpen(master);
            checkOpen(second);
            checkStamps(master, echo, "VisitTimeStamp", "PosHeadTimeStamp");
            checkStamps(second, echo, "SecondVisitTimeStamp", "SecondPosHeadTimeStamp");
            JsonObject mh = head(master.json), sh = head(second.json);
            if (mh == null) throw new ApiError(409, "Send the order before merging");
            if (sh != null && !bool(sh, "IsOnHold", true))
                throw new ApiError(409, "Order " + str(second.json, "Code") + " is paid and cannot be merged");
            if (sh != null) {
                for (String list : new String[]{"PosItems", "PosPays"})
                    for (JsonElement e : sh.getAsJsonArray(list)) {
                        e.getAsJsonObject().addProperty("PosHead_ID", str(mh, "ID"));
                        mh.getAsJsonArray(list).add(e);
                    }
                mh.addProperty("Total", total(mh));
                mh.addProperty("TimeStamp", nextStamp());
            }
            for (JsonElement e : second.json.getAsJsonArray("rstTableActions")) {
                e.getAsJsonObject().addProperty("rstVisit_ID", str(master.json, "ID"));
                master.json.getAsJsonArray("rstTableActions").add(e);
            }
            master.json.addProperty("PersonNo", (int) (dbl(master.json, "PersonNo") + dbl(second.json, "PersonNo")));
            master.json.addProperty("TimeStamp", nextStamp());
            master.lastBody = null;
            second.json.add("rstTableActions", new JsonArray());
            second.json.add("PosHeads", new JsonArray());
            second.json.addProperty("EndDateTime", now());
            second.json.addProperty("TimeStamp", nextStamp());
            second.state = MERGED;
            second.mergedInto = str(master.json, "ID");
            second.lastBody = null;
        }
        JsonArray list = new JsonArray();
        list.add(master.json.deepCopy());
        list.add(second.json.deepCopy());
        echo.add("rstVisits", list);
        return echo;
    }

    private void checkOpen(Visit v) {
        if (!OPEN.equals(v.state)) throw new ApiError(409, "Order " + str(v.json, "Code") + notOpenText(v));
    }

    private String notOpenText(Visit v) {
        if (DELETED.equals(v.state)) return " was deleted";
        if (MERGED.equals(v.state)) return " was merged into order " + str(visits.get(v.mergedInto).json, "Code");
        return " is already closed";
    }

    /** Timestamps the app sends only for checking: a stale one means someone else changed the order. */
    private void checkStamps(Visit v, JsonObject ev, String visitKey, String headKey) {
        JsonObject h = head(v.json);
        boolean stale = ev.has(visitKey) && ev.get(visitKey).getAsLong() != v.json.get("TimeStamp").getAsLong()
                || ev.has(headKey) && h != null && ev.get(headKey).getAsLong() != h.get("TimeStamp").getAsLong();
        if (stale)
            throw new ApiError(409, "Order " + str(v.json, "Code") + " was changed by another user; refresh it first");
    }

    // ------------------------------------------------------------------ E11: visit list

    public synchronized JsonArray headerVisitOrders(JsonObject f) {
        String section = str(f, "rstSection_ID");
        boolean knownSection = section != null && sections.containsKey(section);
        Integer orderCode = get(f, "OrderCode") == null ? null : get(f, "OrderCode").getAsInt();
        Integer maxDay = get(f, "MaxDay") == null ? null : get(f, "MaxDay").getAsInt();
        String posSession = str(f, "PosSession_ID");
        LocalDateTime from = date(f, "StartDateTime"), to = date(f, "EndDateTime");
        boolean onHoldOnly = bool(f, "IsOnHold", false);

        List<Visit> rows = new ArrayList<Visit>();
        for (Visit v : visits.values()) {
            if (DELETED.equals(v.state) || MERGED.equals(v.state)) continue;
            String vs = str(v.json, "rstSection_ID");
            // a known section matches its own visits; "" or the "without section" tab's id: visits without one
            if (knownSection ? !section.equals(vs) : vs != null && sections.containsKey(vs)) continue;
            JsonObject h = head(v.json);
            boolean onHold = h == null || bool(h, "IsOnHold", true);
            if (onHoldOnly && !(OPEN.equals(v.state) && onHold)) continue;
            LocalDateTime start = date(v.json, "StartDateTime");
            if (orderCode != null) {
                if (h == null || h.get("Code").getAsInt() != orderCode) continue;
            } else if (posSession != null && !posSession.isEmpty()) {
                if (!OPEN.equals(v.state) || h != null && !posSession.equals(str(h, "PosSession_ID"))) continue;
            } else if (maxDay != null) {
                if (start.isBefore(LocalDate.now().minusDays(Math.max(maxDay - 1, 0)).atStartOfDay())) continue;
            } else {
                if (from != null && start.isBefore(from) || to != null && start.isAfter(to)) continue;
            }
            rows.add(v);
        }
        JsonArray a = new JsonArray();
        for (Visit v : rows) {
            JsonObject h = head(v.json), o = new JsonObject();
            o.addProperty("IsOnHold", h == null || bool(h, "IsOnHold", true));
            o.addProperty("rstVisit_ID", str(v.json, "ID"));
            Set<String> codes = new LinkedHashSet<String>();
            for (JsonElement e : v.json.getAsJsonArray("rstTableActions"))
                codes.add(str(tables.get(str(e.getAsJsonObject(), "rstTable_ID")), "Code"));
            o.addProperty("rstTables", String.join("+", codes));
            if (h != null) o.addProperty("PosHead_ID", str(h, "ID"));
            o.addProperty("Price", h == null ? 0 : h.get("Total").getAsDouble());
            o.addProperty("PosHeadCode", h == null ? 0 : h.get("Code").getAsInt());
            o.addProperty("PersonNo", (int) dbl(v.json, "PersonNo"));
            if (h != null) o.add("PosHead_TimeStamp", h.get("TimeStamp"));
            o.add("rstVisit_TimeStamp", v.json.get("TimeStamp"));
            a.add(o);
        }
        return a;
    }

    // ------------------------------------------------------------------ E12, E13: accounts

    /** mode 3: agents only; 1: all accounts; 0: the account with this id. */
    public JsonArray accounts(String text, String mode) {
        JsonArray a = new JsonArray();
        if ("0".equals(mode)) {
            JsonObject acc = accs.get(text.trim());
            if (acc != null) a.add(accWire(acc));
            return a;
        }
        if (!"1".equals(mode) && !"3".equals(mode)) throw new ApiError(400, "Unknown account search kind " + mode);
        String q = text.trim().toLowerCase(Locale.ROOT);
        for (JsonObject acc : accs.values()) {
            if ("3".equals(mode) && !bool(acc, "IsAgent", false)) continue;
            boolean hit = q.isEmpty();
            for (String k : new String[]{"NameA", "NameE", "Code"})
                hit |= str(acc, k) != null && str(acc, k).toLowerCase(Locale.ROOT).contains(q);
            if (hit && a.size() < 50) a.add(accWire(acc));
        }
        return a;
    }

    private static JsonObject accWire(JsonObject acc) {
        JsonObject o = new JsonObject();
        for (String k : ACC_KEYS) if (acc.has(k)) o.add(k, acc.get(k));
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private Visit tableOwner(String tableId) {
        for (Visit v : visits.values()) {
            if (!OPEN.equals(v.state)) continue;
            for (JsonElement e : v.json.getAsJsonArray("rstTableActions"))
                if (tableId.equals(str(e.getAsJsonObject(), "rstTable_ID"))) return v;
        }
        return null;
    }

    private String tableLabel(String tableId) {
        JsonObject t = tables.get(tableId), s = sections.get(str(t, "rstSection_ID"));
        return str(t, "Code") + (s == null ? "" : " (" + str(s, "NameE") + ")");
    }

    private static JsonObject head(JsonObject visit) {
        JsonArray hs = visit.getAsJsonArray("PosHeads");
        return hs == null || hs.size() == 0 ? null : hs.get(0).getAsJsonObject();
    }

    private long nextStamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    /** The element under this key, matching the key case-insensitively; null for missing or JSON null. */
    static JsonElement get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null)
            for (Map.Entry<String, JsonElement> en : o.entrySet())
                if (en.getKey().equalsIgnoreCase(key)) {
                    e = en.getValue();
                    break;
                }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement e = get(o, key);
        return e == null ? def : e.getAsBoolean();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? 0 : e.getAsDouble();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Copies the keys under their exact wire spelling; dates are rewritten in the one wire format. */
    private static void copy(JsonObject from, JsonObject to, String[] keys) {
        for (String k : keys) {
            JsonElement e = get(from, k);
            if (e == null) continue;
            if (!e.isJsonPrimitive()) throw new ApiError(400, "Bad value for " + k);
            to.add(k, DATE_KEYS.contains(k) ? new JsonPrimitive(format(parseDate(e))) : e);
        }
    }

    private static boolean isUuid(String s) {
        try {
            return s != null && UUID.fromString(s) != null && s.length() == 36;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ dates

    public static final DateTimeFormatter WIRE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern ISO = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2})(?:[T ](\\d{2}:\\d{2}(?::\\d{2})?)(?:\\.\\d+)?)?\\s*(Z|z|[+-]\\d{2}(?::?\\d{2})?)?");

    static String now() {
        return LocalDateTime.now().withNano(0).format(WIRE_DATE);
    }

    static String format(LocalDateTime t) {
        return t.withNano(0).format(WIRE_DATE);
    }

    private static LocalDateTime date(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : parseDate(e);
    }

    /** Local time from yyyy-MM-dd'T'HH:mm:ss, with a space for the T, a fraction, Z or an offset; or epoch ms. */
    static LocalDateTime parseDate(JsonElement e) {
        if (e.getAsJsonPrimitive().isNumber())
            return LocalDateTime.ofInstant(new Date(e.getAsLong()).toInstant(), ZoneId.systemDefault());
        String s = e.getAsString().trim();
        Matcher m = ISO.matcher(s);
        if (m.matches()) {
            String time = m.group(2) == null ? "00:00:00" : m.group(2).length() == 5 ? m.group(2) + ":00" : m.group(2);
            LocalDateTime t = LocalDateTime.parse(m.group(1) + "T" + time);
            if (m.group(3) != null) {
                ZoneOffset off = m.group(3).equalsIgnoreCase("Z") ? ZoneOffset.UTC : ZoneOffset.of(
                        m.group(3).length() == 3 ? m.group(3) : m.group(3).replace(":", "").replaceFirst("(\\d{2})(\\d{2})$", "$1:$2"));
                t = t.atOffset(off).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            }
            return t;
        }
        try {   // plain Gson's default form, e.g. "Sep 30, 2020 2:05:00 PM"
            DateFormat f = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US);
            return LocalDateTime.ofInstant(f.parse(s.replace('\u202f', ' ')).toInstant(), ZoneId.systemDefault());
        } catch (Exception ignored) {
            throw new ApiError(400, "Bad date: " + s);
        }
    }
}
