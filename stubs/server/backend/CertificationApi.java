// Stand-in for the app's backend (not available here): its certification area — the worker's
// real-name data, service area, service categories and skills, car and storehouse, the lists they
// are chosen from, and the review of what was submitted (shared/reference/api.md §1g, §2.6).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Routes of the certification area. Each account's record comes from the seed section
 * "certification" (records) or starts empty; each submit stores its part and puts the matching
 * review state of the account to "2" (审核中). {@link #review} is the staff's review.
 */
public class CertificationApi {

    /** Review parts and the Account fields that hold their state. */
    public static final String REAL_INFO = "auth_real_info";
    public static final String BASE_INFO = "auth_base_info";
    public static final String SERVICE_CATEGORY = "auth_service_category";
    public static final String SERVICE_AREA = "auth_service_area";

    /** What a worker has submitted; region, skill, type and car type fields hold ids. */
    public static class Record {
        public String account_id = "";
        public String name = "";
        public String idcard = "";
        /** Image URLs as uploaded (or seed paths such as "/img/201"). */
        public String idcard_image = "";
        public String idcard_back_image = "";
        public String idcard_hand_image = "";
        public String entry_time = "";
        public String province = "";
        public String city = "";
        public String county = "";
        public String address = "";
        public String service_city = "";
        public List<String> service_area = new ArrayList<>();
        public List<String> business_area = new ArrayList<>();
        public List<String> service_type = new ArrayList<>();
        public List<String> skill = new ArrayList<>();
        public List<String> service_category = new ArrayList<>();
        public List<String> commitment = new ArrayList<>();
        public List<String> car_type = new ArrayList<>();
        /** Image ids, "" when none. */
        public String driver_license = "";
        public String vehicle_license = "";
        public String car_image = "";
        public String car_intro = "";
        public String store_address = "";
        public String store_area = "";
        public String store_rent = "";
        public String store_intro = "";
        public String store_province = "";
        public String store_city = "";
        public String store_county = "";
        public List<String> storage_manage = new ArrayList<>();
        public List<String> fire_equipment = new ArrayList<>();
    }

    public static class Region {
        public String id = "";
        public String name = "";
        /** First letter of the city's name in pinyin, its group in the city list. */
        public String letter = "";
        public List<Region> cities = new ArrayList<>();
        public List<Region> counties = new ArrayList<>();
        public List<Region> business_areas = new ArrayList<>();
    }

    public static class Skill {
        public String id = "";
        public String service_category_id = "";
        public String skill_id = "";
        public String skill_name = "";
    }

    public static class ServiceType {
        public String id = "";
        /** The key the category screen looks for: delivery, carry, install, maintenance. */
        public String type_name = "";
        /** The name shown to the worker, e.g. 安装. */
        public String alias = "";
        public List<Skill> skill = new ArrayList<>();
    }

    public static class CarType {
        public String id = "";
        public String type_name = "";
        public String type_alias = "";
        public String image = "";
    }

    /** The seed section "certification". */
    static class Seed {
        List<Region> regions = new ArrayList<>();
        List<ServiceType> service_types = new ArrayList<>();
        List<Map<String, String>> service_guarantee = new ArrayList<>();
        List<CarType> car_types = new ArrayList<>();
        Map<String, List<String>> storage_config = new LinkedHashMap<>();
        List<Record> records = new ArrayList<>();
    }

    private final State state;
    private final Seed seed;

    CertificationApi(BackendServer server) {
        state = server.state();
        Seed seeded = state.seed("certification", Seed.class);
        seed = seeded == null ? new Seed() : seeded;

        server.route("/api/artisan/settled/auth_info/version/1.0", this::authInfo);
        server.route("/api/artisan/settled/real_info/version/1.0", this::realInfo);
        server.route("/api/city/version/1.0", this::cityList);
        server.route("/api/artisan/business_area/version/1.0", this::businessAreas);
        server.route("/api/artisan/area/version/1.0", this::areas);
        server.route("/api/artisan/settled/service_area/version/1.0", this::serviceArea);
        server.route("/api/artisan/skill_v2/query/version/1.0", this::skills);
        server.route("/api/artisan/settled/artisan_skill/version/1.0", this::submitSkills);
        server.route("/api/artisan/car_type/version/1.0", this::carTypes);
        server.route("/api/artisan/settled/artisan_car/version/1.0", this::submitCar);
        server.route("/api/artisan/storage_config/query/version/1.0", this::storageConfig);
        server.route("/api/artisan/settled/artisan_storehouse/version/1.0", this::submitStorehouse);
    }

    // ---- steps no screen triggers ----

    /**
     * The staff's review of one part (REAL_INFO, BASE_INFO, SERVICE_CATEGORY, SERVICE_AREA):
     * "1" when it passes, else "-1" with the reason. The account is certified when all pass.
     */
    public void review(Account account, String part, boolean pass, String reason) {
        synchronized (state) {
            String value = pass ? "1" : "-1";
            String why = pass ? "" : reason;
            switch (part) {
                case REAL_INFO:
                    account.auth_real_info = value;
                    account.auth_real_info_reason = why;
                    break;
                case BASE_INFO:
                    account.auth_base_info = value;
                    account.auth_base_info_reason = why;
                    break;
                case SERVICE_CATEGORY:
                    account.auth_service_category = value;
                    account.auth_service_category_reason = why;
                    break;
                case SERVICE_AREA:
                    account.auth_service_area = value;
                    account.auth_service_area_reason = why;
                    break;
                default:
                    throw new IllegalArgumentException("no review part " + part);
            }
            settle(account);
        }
    }

    /** The account's record (an empty one when it has submitted nothing yet). */
    public Record record(Account account) {
        for (Record record : seed.records) {
            if (record.account_id.equals(account.id)) {
                return record;
            }
        }
        Record record = new Record();
        record.account_id = account.id;
        seed.records.add(record);
        return record;
    }

    /** Name of a region (province, city, county) or business circle by id; "" when unknown. */
    public String regionName(String id) {
        Region region = region(id);
        return region == null ? "" : region.name;
    }

    // ---- routes ----

    /** GET, header token: the record in the shape of ApproveInformation (api.md §2.6). */
    private Object authInfo(Req req) {
        Account a = req.account();
        Record r = record(a);
        Object realInfo = Reply.obj(
                "name", r.name,
                "idcard", r.idcard,
                "idcard_image", r.idcard_image.isEmpty() ? "" : state.url(r.idcard_image),
                "idcard_back_image", r.idcard_back_image.isEmpty() ? "" : state.url(r.idcard_back_image),
                "idcard_hand_image", r.idcard_hand_image.isEmpty() ? "" : state.url(r.idcard_hand_image),
                "entry_time", r.entry_time,
                "address", r.address,
                "avatar", a.avatar.isEmpty() ? "" : state.url(a.avatar),
                "intro", a.intro,
                "province", regionJson(r.province),
                "city", regionJson(r.city),
                "county", regionJson(r.county),
                "auth_real_info", a.auth_real_info,
                "auth_real_info_reason", a.auth_real_info_reason,
                "auth_base_info", a.auth_base_info,
                "auth_base_info_reason", a.auth_base_info_reason);

        List<Object> groups = new ArrayList<>();
        for (String typeId : r.service_type) {
            ServiceType type = serviceType(typeId);
            groups.add(Reply.obj("service_type_id", typeId,
                    "service_type", Reply.obj("type_name", type == null ? "" : type.alias)));
        }
        List<Object> skills = new ArrayList<>();
        for (String skillId : r.skill) {
            for (ServiceType type : seed.service_types) {
                for (Skill skill : type.skill) {
                    if (skill.skill_id.equals(skillId)) {
                        skills.add(Reply.obj("artisan_id", a.id, "skill_id", skillId,
                                "skill", Reply.obj("skill_name", skill.skill_name),
                                "skill_type", Reply.obj("service_type_id", type.id)));
                    }
                }
            }
        }
        List<Object> categories = new ArrayList<>();
        for (String categoryId : r.service_category) {
            categories.add(Reply.obj("service_category_id", categoryId));
        }
        List<Object> carTypes = new ArrayList<>();
        for (String carTypeId : r.car_type) {
            CarType type = carType(carTypeId);
            carTypes.add(Reply.obj("car_type_id", carTypeId, "car_type", Reply.obj("type_name", type == null ? "" : type.type_name)));
        }
        Object carInfo = null;
        if (!r.driver_license.isEmpty() || !r.vehicle_license.isEmpty() || !r.car_image.isEmpty() || !r.car_intro.isEmpty()) {
            carInfo = Reply.obj("artisan_id", a.id, "intro", r.car_intro,
                    "driver_license", r.driver_license.isEmpty() ? null : state.imageJson(r.driver_license),
                    "vehicle_license", r.vehicle_license.isEmpty() ? null : state.imageJson(r.vehicle_license),
                    "car_image", r.car_image.isEmpty() ? null : state.imageJson(r.car_image),
                    "image", new ArrayList<>());
        }
        Object storehouse = null;
        if (!r.store_county.isEmpty() || !r.store_area.isEmpty() || !r.storage_manage.isEmpty() || !r.fire_equipment.isEmpty()) {
            storehouse = Reply.obj("artisan_id", a.id,
                    "address", r.store_address,
                    "area", r.store_area.isEmpty() ? null : r.store_area,
                    "rent", r.store_rent,
                    "intro", r.store_intro,
                    "province", regionJson(r.store_province),
                    "city", regionJson(r.store_city),
                    "county", regionJson(r.store_county),
                    "image", new ArrayList<>(),
                    "house_config", list(
                            Reply.obj("value", "storage_manage", "selected", r.storage_manage),
                            Reply.obj("value", "fire_equipment", "selected", r.fire_equipment)));
        }
        Map<String, Object> commitment = Reply.obj("artisan_id", a.id);
        for (Map<String, String> guarantee : seed.service_guarantee) {
            commitment.put(guarantee.get("value"), r.commitment.contains(guarantee.get("value")) ? "1" : "0");
        }
        Object serviceCategory = Reply.obj(
                "auth_service_category", a.auth_service_category,
                "auth_service_category_reason", a.auth_service_category_reason,
                "artisan_service_type", Reply.obj("array_group", groups),
                "artisan_skill", skills,
                "service_category", categories,
                "artisan_car_type", carTypes,
                "artisan_car_info", carInfo,
                "artisan_storehouse", storehouse,
                "artisan_service_commitment", commitment);

        List<Object> serviceAreas = new ArrayList<>();
        for (String areaId : r.service_area) {
            serviceAreas.add(Reply.obj("id", areaId, "artisan_id", a.id, "artisan_user_id", a.user_id,
                    "area_id", areaId, "area", Reply.obj("name", regionName(areaId))));
        }
        List<Object> businessAreas = new ArrayList<>();
        for (String circleId : r.business_area) {
            businessAreas.add(Reply.obj("id", circleId, "artisan_id", a.id, "artisan_user_id", a.user_id,
                    "business_area_id", circleId));
        }
        Object serviceArea = Reply.obj(
                "auth_service_area", a.auth_service_area,
                "auth_service_area_reason", a.auth_service_area_reason,
                "service_city", regionJson(r.service_city),
                "service_area", serviceAreas,
                "business_area", businessAreas);

        return Reply.ok(Reply.obj(
                "real_info", realInfo,
                "assure_status", Double.parseDouble(a.assure) > 0 ? "1" : "0",
                "service_category", serviceCategory,
                "service_area", serviceArea));
    }

    /** name, idcard, the three ID photo URLs, entry_time, province, city, county (ids), address. */
    private Object realInfo(Req req) {
        Account a = req.account();
        String[][] required = {
                {"name", "请填写真实姓名"}, {"idcard", "请填写身份证号"},
                {"idcard_image", "请上传身份证正面照"}, {"idcard_back_image", "请上传身份证反面照"},
                {"idcard_hand_image", "请上传手持身份证照"}, {"entry_time", "请选择从业时间"},
                {"province", "请选择所在地区"}, {"city", "请选择所在地区"}, {"county", "请选择所在地区"},
                {"address", "请填写详细地址"}};
        for (String[] field : required) {
            if (req.param(field[0]).trim().isEmpty()) {
                return Reply.fail(field[1]);
            }
        }
        Region province = region(req.param("province"));
        Region city = region(req.param("city"));
        if (!inChain(province, city, req.param("county"))) {
            return Reply.fail("所在地区不存在");
        }
        Record r = record(a);
        r.name = req.param("name").trim();
        r.idcard = req.param("idcard").trim();
        r.idcard_image = req.param("idcard_image");
        r.idcard_back_image = req.param("idcard_back_image");
        r.idcard_hand_image = req.param("idcard_hand_image");
        r.entry_time = req.param("entry_time");
        r.province = province.id;
        r.city = city.id;
        r.county = req.param("county");
        r.address = req.param("address").trim();
        a.auth_real_info = "2";
        a.auth_real_info_reason = "";
        settle(a);
        return Reply.ok();
    }

    /** The cities of the regions, grouped by letter: {city:{A:[{cityId, cityName}], ...}}. */
    private Object cityList(Req req) {
        req.account();
        Map<String, List<Object>> letters = new java.util.TreeMap<>();
        for (Region province : seed.regions) {
            for (Region city : province.cities) {
                letters.computeIfAbsent(city.letter, k -> new ArrayList<>())
                        .add(Reply.obj("cityId", city.id, "cityName", city.name));
            }
        }
        return Reply.ok(Reply.obj("city", letters));
    }

    /** GET ?area_id=city: the business circles of that city ([] for a city without any). */
    private Object businessAreas(Req req) {
        req.account();
        Region city = region(req.param("area_id"));
        List<Object> circles = new ArrayList<>();
        if (city != null) {
            for (Region circle : city.business_areas) {
                circles.add(Reply.obj("id", circle.id, "name", circle.name));
            }
        }
        return Reply.ok(circles);
    }

    /** GET ?pid=region: the regions under it (a city's counties, a province's cities). */
    private Object areas(Req req) {
        req.account();
        Region parent = region(req.param("pid"));
        List<Object> children = new ArrayList<>();
        if (parent != null) {
            for (Region child : parent.cities.isEmpty() ? parent.counties : parent.cities) {
                children.add(Reply.obj("id", child.id, "name", child.name, "short_name", child.name));
            }
        }
        return Reply.ok(children);
    }

    /** service_city, business_area[], service_area[]: all must lie in the city. */
    private Object serviceArea(Req req) {
        Account a = req.account();
        Region city = region(req.param("service_city"));
        if (city == null || city.counties.isEmpty()) {
            return Reply.fail("请选择城市");
        }
        List<String> areas = ids(req.list("service_area"));
        if (areas.isEmpty()) {
            return Reply.fail("请选择送达区域");
        }
        for (String id : areas) {
            if (!city.counties.contains(region(id))) {
                return Reply.fail("送达区域不在所选城市内");
            }
        }
        List<String> circles = ids(req.list("business_area"));
        for (String id : circles) {
            if (!city.business_areas.contains(region(id))) {
                return Reply.fail("商圈不在所选城市内");
            }
        }
        Record r = record(a);
        r.service_city = city.id;
        r.service_area = areas;
        r.business_area = circles;
        a.auth_service_area = "2";
        a.auth_service_area_reason = "";
        settle(a);
        return Reply.ok();
    }

    /** The service types with their skills, and the service guarantees. */
    private Object skills(Req req) {
        req.account();
        List<Object> types = new ArrayList<>();
        for (ServiceType type : seed.service_types) {
            List<Object> skills = new ArrayList<>();
            for (Skill skill : type.skill) {
                skills.add(Reply.obj("id", skill.id, "service_category_id", skill.service_category_id,
                        "service_type_id", type.id, "skill_id", skill.skill_id,
                        "skill", Reply.obj("skill_name", skill.skill_name)));
            }
            types.add(Reply.obj("type_name", type.type_name, "service_type_id", type.id, "skill", skills));
        }
        return Reply.ok(Reply.obj("service_type", types, "service_guarantee", seed.service_guarantee));
    }

    /** service_category[], artisan_service_type[], artisan_skill[], artisan_service_commitment[]. */
    private Object submitSkills(Req req) {
        Account a = req.account();
        List<String> types = ids(req.list("artisan_service_type"));
        if (types.isEmpty()) {
            return Reply.fail("请选择服务类型");
        }
        for (String id : types) {
            if (serviceType(id) == null) {
                return Reply.fail("服务类型不存在");
            }
        }
        List<String> skills = ids(req.list("artisan_skill"));
        for (String id : skills) {
            if (skill(id) == null) {
                return Reply.fail("技能不存在");
            }
        }
        Record r = record(a);
        r.service_type = types;
        r.skill = skills;
        r.service_category = ids(req.list("service_category"));
        r.commitment = ids(req.list("artisan_service_commitment"));
        a.auth_service_category = "2";
        a.auth_service_category_reason = "";
        settle(a);
        return Reply.ok();
    }

    /** GET, header token: [{id, image, type_name, type_alias}]. */
    private Object carTypes(Req req) {
        req.account();
        List<Object> types = new ArrayList<>();
        for (CarType type : seed.car_types) {
            types.add(Reply.obj("id", type.id, "image", type.image.isEmpty() ? "" : state.url(type.image),
                    "type_name", type.type_name, "type_alias", type.type_alias));
        }
        return Reply.ok(types);
    }

    /** JSON {token, artisan_car_type:[id], artisan_car_info:{driver_license, vehicle_license, car_image, intro}}. */
    private Object submitCar(Req req) {
        Account a = req.account();
        List<String> types = ids(req.list("artisan_car_type"));
        if (types.isEmpty()) {
            return Reply.fail("请选择车辆类型");
        }
        for (String id : types) {
            if (carType(id) == null) {
                return Reply.fail("车辆类型不存在");
            }
        }
        JsonObject info = req.json() != null && req.json().has("artisan_car_info") && req.json().get("artisan_car_info").isJsonObject()
                ? req.json().getAsJsonObject("artisan_car_info") : new JsonObject();
        String[] images = new String[3];
        String[] keys = {"driver_license", "vehicle_license", "car_image"};
        for (int i = 0; i < keys.length; i++) {
            images[i] = text(info.get(keys[i]));
            if (!images[i].isEmpty() && state.image(images[i]) == null) {
                return Reply.fail("图片不存在");
            }
        }
        if (images[0].isEmpty() && images[1].isEmpty() && images[2].isEmpty()) {
            return Reply.fail("请上传车辆信息的图片");
        }
        String intro = text(info.get("intro"));
        if (intro.length() > 200) {
            return Reply.fail("车辆描述不能超过200字");
        }
        Record r = record(a);
        r.car_type = types;
        r.driver_license = images[0];
        r.vehicle_license = images[1];
        r.car_image = images[2];
        r.car_intro = intro;
        a.auth_service_category = "2";
        a.auth_service_category_reason = "";
        settle(a);
        return Reply.ok();
    }

    /** {storage_manage:[{alias}], fire_equipment:[{alias}]}. */
    private Object storageConfig(Req req) {
        req.account();
        Map<String, Object> data = new LinkedHashMap<>();
        for (String group : new String[]{"storage_manage", "fire_equipment"}) {
            List<Object> items = new ArrayList<>();
            List<String> aliases = seed.storage_config.get(group);
            for (String alias : aliases == null ? new ArrayList<String>() : aliases) {
                items.add(Reply.obj("alias", alias));
            }
            data.put(group, items);
        }
        return Reply.ok(data);
    }

    /**
     * JSON {token, province, city, county (region ids), area (㎡), storage_manage:[alias], fire_equipment:[alias]};
     * a region or area left out keeps the one saved before.
     */
    private Object submitStorehouse(Req req) {
        Account a = req.account();
        List<String> manage = ids(req.list("storage_manage"));
        List<String> fire = ids(req.list("fire_equipment"));
        List<String> manageChoices = seed.storage_config.get("storage_manage");
        List<String> fireChoices = seed.storage_config.get("fire_equipment");
        if ((manageChoices == null || !manageChoices.containsAll(manage)) || (fireChoices == null || !fireChoices.containsAll(fire))) {
            return Reply.fail("仓储配置不存在");
        }
        String county = req.param("county");
        Region province = region(req.param("province"));
        Region city = region(req.param("city"));
        if (!county.isEmpty() && !inChain(province, city, county)) {
            return Reply.fail("仓库所在地区不存在");
        }
        String area = req.param("area").trim();
        if (!area.isEmpty() && !area.matches("\\d+(\\.\\d+)?")) {
            return Reply.fail("请填写正确的仓库面积");
        }
        Record r = record(a);
        if (!county.isEmpty()) {
            r.store_province = province.id;
            r.store_city = city.id;
            r.store_county = county;
        }
        if (!area.isEmpty()) {
            r.store_area = area;
        }
        r.storage_manage = manage;
        r.fire_equipment = fire;
        a.auth_service_category = "2";
        a.auth_service_category_reason = "";
        settle(a);
        return Reply.ok();
    }

    // ---- helpers ----

    /** certification follows the review states: all passed "1", any failed "-1", any in review "2", else "0". */
    private static void settle(Account a) {
        String[] states = {a.auth_real_info, a.auth_base_info, a.auth_service_category, a.auth_service_area};
        boolean all = true;
        boolean failed = false;
        boolean reviewing = false;
        for (String s : states) {
            all &= s.equals("1");
            failed |= s.equals("-1");
            reviewing |= s.equals("2");
        }
        a.certification = all ? "1" : failed ? "-1" : reviewing ? "2" : "0";
    }

    private Region region(String id) {
        for (Region province : seed.regions) {
            if (province.id.equals(id)) {
                return province;
            }
            for (Region city : province.cities) {
                if (city.id.equals(id)) {
                    return city;
                }
                for (Region county : city.counties) {
                    if (county.id.equals(id)) {
                        return county;
                    }
                }
                for (Region circle : city.business_areas) {
                    if (circle.id.equals(id)) {
                        return circle;
                    }
                }
            }
        }
        return null;
    }

    /** The city is the province's and the county the city's. */
    private boolean inChain(Region province, Region city, String countyId) {
        return province != null && province.cities.contains(city) && city.counties.contains(region(countyId));
    }

    /** {id, name} of a region, or null when none is set. */
    private Object regionJson(String id) {
        return id.isEmpty() ? null : Reply.obj("id", id, "name", regionName(id));
    }

    private ServiceType serviceType(String id) {
        for (ServiceType type : seed.service_types) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }

    private Skill skill(String skillId) {
        for (ServiceType type : seed.service_types) {
            for (Skill skill : type.skill) {
                if (skill.skill_id.equals(skillId)) {
                    return skill;
                }
            }
        }
        return null;
    }

    private CarType carType(String id) {
        for (CarType type : seed.car_types) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }

    /** The values without blanks and repeats (the app sends "" for none and may repeat a value). */
    private static List<String> ids(List<String> values) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String value : values) {
            if (!value.trim().isEmpty()) {
                set.add(value.trim());
            }
        }
        return new ArrayList<>(set);
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
