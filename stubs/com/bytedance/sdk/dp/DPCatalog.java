package com.bytedance.sdk.dp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the short-drama SDK stand-in: the catalog read from data/dramas.json, and what was
 * last played of each drama (its episode index and time), kept in memory.
 */
final class DPCatalog {
    static final String FILE = "data/dramas.json";
    private static List<DPDrama> dramas = new ArrayList<>();
    private static final Map<Long, long[]> played = new HashMap<>();

    private DPCatalog() {
    }

    /** Returns null when loaded, else what went wrong. */
    static String load() {
        try (InputStream in = DPCatalog.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in == null) return FILE + " not found";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            List<DPDrama> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                DPDrama d = new DPDrama();
                d.id = o.getLong("id");
                d.title = o.getString("title");
                // The covers are the backend stand-in's placeholder pictures (files/cover-ID.png), on its url.
                d.coverImage = System.getProperty("backend.url", "") + o.optString("cover_image");
                d.status = o.optInt("status");
                d.total = o.getInt("total");
                d.type = o.optString("type");
                d.desc = o.optString("desc");
                d.scriptName = o.optString("script_name");
                d.scriptAuthor = o.optString("script_author");
                d.createTime = o.optLong("create_time");
                list.add(d);
            }
            dramas = list;
            return null;
        } catch (Exception e) {
            return FILE + ": " + e;
        }
    }

    /** Fresh copies in catalog order, with what was last played of each. */
    static List<DPDrama> all() {
        List<DPDrama> list = new ArrayList<>();
        for (DPDrama d : dramas) list.add(copy(d));
        return list;
    }

    static DPDrama byId(long id) {
        for (DPDrama d : dramas) if (d.id == id) return copy(d);
        return null;
    }

    static void played(DPDrama drama, int index) {
        played.put(drama.id, new long[]{index, System.currentTimeMillis()});
    }

    private static DPDrama copy(DPDrama d) {
        DPDrama c = new DPDrama();
        c.id = d.id;
        c.title = d.title;
        c.coverImage = d.coverImage;
        c.status = d.status;
        c.total = d.total;
        c.type = d.type;
        c.desc = d.desc;
        c.scriptName = d.scriptName;
        c.scriptAuthor = d.scriptAuthor;
        c.createTime = d.createTime;
        long[] p = played.get(d.id);
        c.index = p == null ? 1 : (int) p[0];
        c.actionTime = p == null ? 0 : p[1];
        return c;
    }

    /** The callback map of one episode. */
    static Map<String, Object> map(DPDrama d, int index) {
        Map<String, Object> m = new HashMap<>();
        m.put("drama_id", d.id);
        m.put("index", index);
        m.put("total", d.total);
        m.put("status", d.status);
        m.put("title", d.title);
        m.put("cover_image", d.coverImage);
        m.put("desc", d.desc);
        m.put("script_name", d.scriptName);
        m.put("script_author", d.scriptAuthor);
        return m;
    }
}
