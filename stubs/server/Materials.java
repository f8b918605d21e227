/*
 * Keeps materials.json in memory under its own lock. add needs a title and an uploaded materalfile
 * path, and numbers the new record one past the list size. edit rewrites four fields of the record
 * whose id equals mat_id.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The backend's classroom materials, from materials.json: keyword suggestions out of the
 * materials it holds, and adding and editing materials.
 */
final class Materials {
    private final JsonArray materials;

    Materials(Path data) throws IOException {
        materials = Backend.read(data.resolve("materials.json")).getAsJsonArray();
    }

    void register(Map<String, Function<Map<String, String>, Object>> endpoints) {
        endpoints.put("/api/material/keyword_search", this::keywordSearch);
        endpoints.put("/api/material/add_material", this::add);
        endpoints.put("/api/material/edit_material", this::edit);
    }

    /** Keywords of the held materials that start with the search, ignoring case. */
    private JsonObject keywordSearch(Map<String, String> form) {
        String search = form.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        Set<String> found = new LinkedHashSet<>();
        synchronized (materials) {
            for (JsonElement material : materials) {
                for (String keyword : material.getAsJsonObject().get("keyword").getAsString().split(",")) {
                    String plain = keyword.trim();
                    if (!plain.isEmpty() && plain.toLowerCase(Locale.ROOT).replace(" ", "").startsWith(search)) {
                        found.add(plain);
                    }
                }
            }
        }
        JsonArray info = new JsonArray();
        for (String keyword : found) {
            JsonObject item = new JsonObject();
            item.addProperty("keyword", keyword);
            info.add(item);
        }
        JsonObject answer = Backend.answer(0, "");
        answer.add("info", info);
        return answer;
    }

    private JsonObject add(Map<String, String> form) {
        if (form.getOrDefault("title", "").isEmpty() || !form.containsKey("materalfile")) {
            return Backend.answer(1, "A material needs a title and a file");
        }
        JsonObject material = new JsonObject();
        for (String field : new String[] {"class_id", "store_id", "user_id", "title", "keyword", "description",
                "is_premium", "filetype", "file_name"}) {
            material.addProperty(field, form.getOrDefault(field, ""));
        }
        material.addProperty("stored_file", form.get("materalfile"));
        synchronized (materials) {
            material.addProperty("id", String.valueOf(materials.size() + 1));
            materials.add(material);
        }
        return Backend.answer(0, "Added " + material.get("title").getAsString() + " (" + material.get("file_name").getAsString() + ")");
    }

    private JsonObject edit(Map<String, String> form) {
        synchronized (materials) {
            for (JsonElement element : materials) {
                JsonObject material = element.getAsJsonObject();
                if (material.get("id").getAsString().equals(form.get("mat_id"))) {
                    material.addProperty("title", form.getOrDefault("title", ""));
                    material.addProperty("keyword", form.getOrDefault("keyword", ""));
                    material.addProperty("description", form.getOrDefault("mat_desc", ""));
                    material.addProperty("is_premium", form.getOrDefault("is_premium", "0"));
                    return Backend.answer(0, "Material updated");
                }
            }
        }
        return Backend.answer(1, "No such material");
    }
}
