// Stand-in for the app's backend (not available here): its image upload. The stored images are
// served by BackendServer at /img/<id>.
package backend;

/** POST multipart /api/artisan/img/version/1.0, parts "file" and "token" → {id, medium_url, original_url}. */
public class ImageApi {

    ImageApi(BackendServer server) {
        final State state = server.state();
        server.route("/api/artisan/img/version/1.0", req -> {
            req.account();
            byte[] file = req.file();
            if (file == null || file.length == 0) {
                return Reply.fail("请选择图片");
            }
            return Reply.ok(state.imageJson(state.addImage(file).id));
        });
    }
}
