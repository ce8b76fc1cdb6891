// Stand-in for the app's backend (not available here): the pictures its data points at (goods
// photos, the invite page's background and rule), taken from files beside seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * In a seed section, a string "images/&lt;file&gt;" names an image file beside the seed: {@link #register}
 * serves it (once per file) and writes "/img/&lt;id&gt;" instead, filling an empty "id" of the image
 * object it is in. {@link #urls} turns those paths into URLs on the stand-in for a reply.
 */
final class SeedImages {

    private final State state;
    private final File dir = new File(State.DEFAULT_SEED).getAbsoluteFile().getParentFile();
    private final Map<String, String> ids = new HashMap<>();

    SeedImages(State state) {
        this.state = state;
    }

    /** The section with its "images/..." strings replaced by served "/img/&lt;id&gt;" paths (in place). */
    JsonElement register(JsonElement section) {
        return map(section, text -> {
            if (!text.startsWith("images/")) {
                return text;
            }
            String id = ids.computeIfAbsent(text, file -> {
                try {
                    return state.addImage(Files.readAllBytes(new File(dir, file).toPath())).id;
                } catch (IOException e) {
                    System.out.println("[backend] no image file " + file);
                    return "";
                }
            });
            return id.isEmpty() ? "" : "/img/" + id;
        });
    }

    /** A copy of the JSON with every "/img/..." path made a URL on the stand-in. */
    static JsonElement urls(State state, JsonElement json) {
        return map(json.deepCopy(), text -> text.startsWith("/img/") ? state.url(text) : text);
    }

    private static JsonElement map(JsonElement json, UnaryOperator<String> change) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(change.apply(json.getAsString()));
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, map(array.get(i), change));
            }
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                entry.setValue(map(entry.getValue(), change));
            }
            String url = Orders.text(object, "medium_url");
            if (object.has("id") && Orders.text(object, "id").isEmpty() && url.startsWith("/img/")) {
                object.addProperty("id", url.substring("/img/".length()));
            }
        }
        return json;
    }
}
