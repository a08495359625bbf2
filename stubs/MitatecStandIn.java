// Stand-in for the Mitatec workspace API. The real server cannot be had here, so this small
// program answers the calls the clients in src/main/java/com/mitatec/api make. It was written
// from those calls, not from the real service, and knows nothing the clients do not send it.
//
// Run: java -cp <jackson jars> stubs/MitatecStandIn.java PORT [SEED.json]   (or stubs/run)
// It keeps JSON documents in memory, keyed by path; a seed file is {"<path>": <document>, ...}.

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

public class MitatecStandIn {

  static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);

  /** Every document, keyed by its canonical path, in the order stored. Guarded by itself. */
  static final Map<String, JsonNode> DOCS = new LinkedHashMap<>();

  /** Last path segments whose GET lists the documents one segment below. */
  static final Set<String> LISTS = Set.of("partitions", "sources", "collections", "relationship-definitions",
      "relative-identity-collections", "profiles", "purge", "vocabularies");

  static final double EARTH_RADIUS_METRES = 6_371_008.8;

  /** An answer other than 2xx: the status and the text of {"message": ...}. */
  static class Fail extends RuntimeException {
    final int status;

    Fail(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  static Fail bad(String message) {
    return new Fail(400, message);
  }

  public static void main(String[] args) throws IOException {
    if (args.length < 1 || args.length > 2) {
      System.err.println("usage: MitatecStandIn PORT [SEED.json]");
      System.exit(2);
    }
    if (args.length == 2) {
      JsonNode seed = null;
      try {
        seed = JSON.readTree(new File(args[1]));
      } catch (IOException e) {
        System.err.println("cannot read the seed " + args[1] + ": " + e.getMessage());
        System.exit(2);
      }
      if (seed == null || !seed.isObject()) {
        System.err.println("the seed must be a JSON object {\"<path>\": <document>, ...}");
        System.exit(2);
      }
      for (Map.Entry<String, JsonNode> e : seed.properties()) {
        DOCS.put(join(segments(e.getKey())), e.getValue());
      }
    }
    HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
    server.createContext("/", MitatecStandIn::handle);
    server.start();
    System.out.println("stand-in listening on http://localhost:" + server.getAddress().getPort());
  }

  static void handle(HttpExchange exchange) throws IOException {
    try {
      byte[] body = exchange.getRequestBody().readAllBytes();
      JsonNode answer;
      synchronized (DOCS) {
        answer = route(exchange.getRequestMethod(), new Path(exchange.getRequestURI().getRawPath()),
            query(exchange.getRequestURI().getRawQuery()), body);
      }
      send(exchange, 200, answer);
    } catch (Fail f) {
      send(exchange, f.status, JSON.createObjectNode().put("message", f.getMessage()));
    } catch (IllegalArgumentException e) { // e.g. a bad %-escape in the path
      send(exchange, 400, JSON.createObjectNode().put("message", e.getMessage()));
    } catch (RuntimeException e) {
      send(exchange, 500, JSON.createObjectNode().put("message", e.toString()));
    }
  }

  /** Sends the JSON answer; a null answer is 204 without a body. */
  static void send(HttpExchange exchange, int status, JsonNode answer) throws IOException {
    byte[] bytes = answer == null ? new byte[0] : JSON.writeValueAsBytes(answer);
    if (answer != null) {
      exchange.getResponseHeaders().set("Content-Type", "application/json");
    }
    boolean bodiless = answer == null || exchange.getRequestMethod().equals("HEAD");
    exchange.sendResponseHeaders(answer == null ? 204 : status, bodiless ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bodiless ? new byte[0] : bytes);
    }
  }

  // ---------------------------------------------------------------- paths and the store

  /** A request path: its canonical key, decoded segments, and the part after the ".../v1" root. */
  static class Path {
    final String key;
    final List<String> seg;
    final String root;        // e.g. "/sources/crm/v1"; null when the path has no such root
    final List<String> rest;  // the decoded segments after the root; empty when there is no root

    Path(String rawPath) {
      seg = segments(rawPath);
      key = join(seg);
      int v = !seg.isEmpty() && (seg.get(0).equals("sources") || seg.get(0).equals("partitions")) ? 2 : 1;
      boolean hasRoot = seg.size() > v && seg.get(v).equals("v1");
      root = hasRoot ? join(seg.subList(0, v + 1)) : null;
      rest = hasRoot ? seg.subList(v + 1, seg.size()) : List.of();
    }

    /** True when the rest has exactly these segments; "*" stands for any one segment. */
    boolean is(String... pattern) {
      if (rest.size() != pattern.length) return false;
      for (int i = 0; i < pattern.length; i++) {
        if (!pattern[i].equals("*") && !pattern[i].equals(rest.get(i))) return false;
      }
      return true;
    }

    /** resources/{type}/{id}/{nested...}: a contained resource. */
    boolean contained() {
      return rest.size() >= 4 && rest.get(0).equals("resources");
    }

    String last() {
      return seg.isEmpty() ? "" : seg.get(seg.size() - 1);
    }

    String parent() {
      return join(seg.subList(0, Math.max(0, seg.size() - 1)));
    }
  }

  /** The decoded, non-empty segments of a path ("%2F" stays inside its segment). */
  static List<String> segments(String rawPath) {
    List<String> out = new ArrayList<>();
    for (String part : rawPath.split("/")) {
      if (!part.isEmpty()) out.add(URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8));
    }
    return out;
  }

  static String join(List<String> segments) {
    String key = child("", segments.toArray(new String[0]));
    return key.isEmpty() ? "/" : key;
  }

  /** key followed by the given segments, each encoded. */
  static String child(String key, String... segments) {
    StringBuilder sb = new StringBuilder(key);
    for (String s : segments) {
      sb.append('/').append(URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"));
    }
    return sb.toString();
  }

  static Map<String, String> query(String rawQuery) {
    Map<String, String> out = new HashMap<>();
    for (String part : rawQuery == null ? new String[0] : rawQuery.split("&")) {
      int eq = part.indexOf('=');
      String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
      out.put(name, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return out;
  }

  /** The documents exactly one segment below key, in the order stored. */
  static List<JsonNode> children(String key) {
    String prefix = key + "/";
    List<JsonNode> out = new ArrayList<>();
    for (Map.Entry<String, JsonNode> e : DOCS.entrySet()) {
      if (e.getKey().startsWith(prefix) && e.getKey().indexOf('/', prefix.length()) < 0) out.add(e.getValue());
    }
    return out;
  }

  /** Removes the document at key and every document below it; answers how many went. */
  static int removeTree(String key) {
    int before = DOCS.size();
    DOCS.keySet().removeIf(k -> k.equals(key) || k.startsWith(key + "/"));
    return before - DOCS.size();
  }

  // ---------------------------------------------------------------- routes

  static JsonNode route(String method, Path p, Map<String, String> params, byte[] body) {
    switch (method) {
      case "GET":
        return get(p, params);
      case "PUT":
        return put(p, parse(body));
      case "POST":
        // createResource may send no body: it creates a resource as an empty object would.
        boolean noBodyCreate = body.length == 0 && p.is("resources", "*") && !p.is("resources", "bulk");
        return post(p, noBodyCreate ? JSON.createObjectNode() : parse(body));
      case "PATCH":
        return patch(p, parse(body));
      case "DELETE":
        if (removeTree(p.key) == 0) throw new Fail(404, "nothing at " + p.key);
        return null;
      default:
        throw new Fail(405, "method " + method + " is not served");
    }
  }

  static JsonNode parse(byte[] body) {
    String text = new String(body, StandardCharsets.UTF_8);
    if (text.isBlank()) throw bad("a JSON body is required");
    try {
      return JSON.readTree(text);
    } catch (JsonProcessingException e) {
      throw bad("malformed JSON body: " + e.getOriginalMessage());
    }
  }

  static JsonNode get(Path p, Map<String, String> params) {
    JsonNode doc = DOCS.get(p.key);
    if (doc == null && LISTS.contains(p.last())) {
      return data(page(children(p.key), params.get("page"), params.get("perPage")));
    }
    if (doc == null) throw new Fail(404, "nothing at " + p.key);
    if (!doc.isObject()) return doc;
    ObjectNode out = doc.deepCopy();
    if (p.seg.size() >= 2 && p.seg.get(p.seg.size() - 2).equals("bulk") && out.has("bulkId")
        && !"true".equalsIgnoreCase(params.get("withReceipts"))) {
      out.remove("receipts");
    }
    String includes = params.get("includes");
    if (includes != null) {
      Set<String> types = new LinkedHashSet<>();
      for (String t : includes.split(",")) {
        if (!t.isBlank()) types.add(t.trim());
      }
      if (p.is("resources", "*", "*") || p.is("collections", "*", "resources", "*")) {
        out.set("includes", relationshipsOf(p.root, p.rest.get(1) + "/" + p.last(), types));
      } else if (p.is("relationships", "*", "*")) {
        out.set("includes", endsOf(p, doc, types));
      }
    }
    return out;
  }

  /** The relationships of the given types under root whose from or to is ref ("Type/id"). */
  static ArrayNode relationshipsOf(String root, String ref, Set<String> types) {
    ArrayNode out = JSON.createArrayNode();
    for (String type : types) {
      for (JsonNode rel : children(child(root, "relationships", type))) {
        if (ref.equals(rel.path("from").asText(null)) || ref.equals(rel.path("to").asText(null))) out.add(rel);
      }
    }
    return out;
  }

  /** The stored resources that the relationship's from and to name, when their type is asked for. */
  static ArrayNode endsOf(Path p, JsonNode rel, Set<String> types) {
    ArrayNode out = JSON.createArrayNode();
    Set<String> seen = new HashSet<>();
    for (String end : new String[] {"from", "to"}) {
      String ref = rel.path(end).asText("");
      int slash = ref.indexOf('/');
      if (slash < 0) continue;
      String type = ref.substring(0, slash);
      String id = ref.substring(slash + 1);
      String key = p.seg.get(0).equals("partitions") ? child(p.root, "collections", type, "resources", id)
          : child(p.root, "resources", type, id);
      JsonNode res = DOCS.get(key);
      if (types.contains(type) && res != null && res.isObject() && seen.add(key)) {
        ObjectNode copy = res.deepCopy();
        if (!copy.hasNonNull("resourceType")) copy.put("resourceType", type);
        out.add(copy);
      }
    }
    return out;
  }

  static JsonNode put(Path p, JsonNode body) {
    JsonNode doc = body;
    if (p.is("resources", "*", "*")) {
      doc = with(object(body), "id", p.rest.get(2), "resourceType", p.rest.get(1));
    } else if (p.is("relationships", "*", "*")) {
      doc = with(object(body), "id", p.rest.get(2), "relationshipType", p.rest.get(1));
    } else if (p.contained()) {
      doc = contained(p, body);
    } else if (p.is("vocabularies", "*")) {
      doc = with(object(body), "key", p.rest.get(1));
    } else if (p.is("vocabularies", "*", "concepts", "*")) {
      doc = with(object(body), "code", p.rest.get(3));
    }
    DOCS.put(p.key, doc);
    return doc;
  }

  static JsonNode post(Path p, JsonNode body) {
    if (p.is("collections", "*", "query")) {
      return query(child(p.root, "collections", p.rest.get(1), "resources"), body);
    } else if (p.is("relationships", "*", "query") || p.is("vocabularies", "*", "concepts", "query")) {
      return query(p.parent(), body);
    } else if (p.is("resources", "bulk") || p.is("relationships", "bulk")) {
      return bulk(p, body);
    } else if (p.is("vocabularies", "*", "concepts", "bulk")) {
      return bulkConcepts(p.parent(), body);
    } else if (p.is("vocabularies", "bulk")) {
      return bulkVocabularies(p.parent(), body);
    } else if (p.is("bundle")) {
      return bundle(p.root, body);
    } else if (p.is("purge")) {
      return purge(p, body);
    } else if (p.is("collections", "*", "entity-resolution", "preview")) {
      return preview(body);
    }
    ObjectNode doc;
    String key = p.key;
    if (p.is("resources", "*")) {
      doc = with(object(body), "id", idOr(body), "resourceType", p.rest.get(1));
      key = child(p.key, doc.get("id").asText());
    } else if (p.is("relationships", "*")) {
      doc = with(object(body), "id", idOr(body), "relationshipType", p.rest.get(1));
      key = child(p.key, doc.get("id").asText());
    } else if (p.contained()) {
      doc = contained(p, body);
    } else {
      throw new Fail(404, "no POST route for " + p.key);
    }
    DOCS.put(key, doc);
    return doc;
  }

  /** A contained resource: the body, with the id and type of the resource that holds it. */
  static ObjectNode contained(Path p, JsonNode body) {
    String holder = child(p.root, "resources", p.rest.get(1), p.rest.get(2));
    if (!DOCS.containsKey(holder)) throw new Fail(404, "no resource at " + holder + " to hold " + p.key);
    return with(object(body), "id", p.rest.get(2), "resourceType", p.rest.get(1));
  }

  static ObjectNode object(JsonNode body) {
    if (!body.isObject()) throw bad("the body must be a JSON object");
    return (ObjectNode) body;
  }

  /** A copy of body whose first fields are the given name/value pairs. */
  static ObjectNode with(ObjectNode body, String... pairs) {
    ObjectNode out = JSON.createObjectNode();
    for (int i = 0; i < pairs.length; i += 2) {
      out.put(pairs[i], pairs[i + 1]);
    }
    for (Map.Entry<String, JsonNode> e : body.properties()) {
      if (!out.has(e.getKey())) out.set(e.getKey(), e.getValue());
    }
    return out;
  }

  static boolean blank(JsonNode node) {
    return node == null || !node.isTextual() || node.asText().isBlank();
  }

  /** The body's id, or a new one. */
  static String idOr(JsonNode body) {
    return blank(body.get("id")) ? UUID.randomUUID().toString() : body.get("id").asText();
  }

  static ObjectNode data(List<JsonNode> docs) {
    ObjectNode out = JSON.createObjectNode();
    out.putArray("data").addAll(docs);
    return out;
  }

  /** The page-th (from 1) cut of perPage documents; all of them when perPage is not given. */
  static List<JsonNode> page(List<JsonNode> docs, String page, String perPage) {
    Integer size = number(perPage, "perPage");
    if (size == null) return docs;
    Integer n = number(page, "page");
    long from = (long) (Math.max(1, n == null ? 1 : n) - 1) * Math.max(0, size);
    if (from >= docs.size()) return List.of();
    return docs.subList((int) from, (int) Math.min(docs.size(), from + Math.max(0, size)));
  }

  /** A whole number, or null when absent. */
  static Integer number(String value, String name) {
    if (value == null) return null;
    try {
      return Integer.valueOf(value.trim());
    } catch (NumberFormatException e) {
      throw bad(name + " must be a whole number, not " + value);
    }
  }

  // ---------------------------------------------------------------- query

  static JsonNode query(String collection, JsonNode body) {
    ObjectNode params = object(body);
    List<JsonNode> docs = children(collection);
    JsonNode filter = params.get("filter");
    if (filter != null && !filter.isNull()) docs = select(filter, docs);
    return data(page(docs, params.path("page").asText(null), params.path("perPage").asText(null)));
  }

  /** The documents of in that satisfy op. knn keeps its nearest ones, nearest first. */
  static List<JsonNode> select(JsonNode op, List<JsonNode> in) {
    if (!op.isObject()) throw bad("an operator must be a JSON object: " + op);
    if (op.has("and")) {
      List<JsonNode> out = in;
      for (JsonNode sub : array(op, "and")) {
        out = filter(out, identitySet(select(sub, in))::contains);
      }
      return out;
    }
    if (op.has("or")) {
      Set<JsonNode> keep = identitySet(List.of());
      for (JsonNode sub : array(op, "or")) {
        keep.addAll(select(sub, in));
      }
      return filter(in, keep::contains);
    }
    if (op.has("not")) {
      Set<JsonNode> drop = identitySet(select(op.get("not"), in));
      return filter(in, d -> !drop.contains(d));
    }
    if (op.has("knn")) return knn(op, in);
    return filter(in, d -> test(op, d));
  }

  /** An identity set: documents are told apart by where they are stored, not by content. */
  static Set<JsonNode> identitySet(List<JsonNode> docs) {
    Set<JsonNode> set = Collections.newSetFromMap(new IdentityHashMap<>());
    set.addAll(docs);
    return set;
  }

  static List<JsonNode> filter(List<JsonNode> in, Predicate<JsonNode> keep) {
    List<JsonNode> out = new ArrayList<>();
    for (JsonNode d : in) {
      if (keep.test(d)) out.add(d);
    }
    return out;
  }

  static JsonNode array(JsonNode op, String field) {
    JsonNode a = op.get(field);
    if (a == null || !a.isArray()) throw bad("'" + field + "' must be an array in " + op);
    return a;
  }

  static String property(JsonNode op) {
    if (blank(op.get("property"))) throw bad("operator without a property: " + op);
    return op.get("property").asText();
  }

  /** The named value of a document, or else of its properties; null when neither has it. */
  static JsonNode lookup(JsonNode doc, String name) {
    JsonNode v = doc.get(name);
    if ((v == null || v.isNull()) && doc.path("properties").isObject()) v = doc.get("properties").get(name);
    return v == null || v.isNull() ? null : v;
  }

  /** The elements of an array value, or the value alone. */
  static List<JsonNode> items(JsonNode v) {
    List<JsonNode> out = new ArrayList<>();
    if (v != null && v.isArray()) {
      v.forEach(out::add);
    } else if (v != null) {
      out.add(v);
    }
    return out;
  }

  static boolean test(JsonNode op, JsonNode doc) {
    JsonNode v = lookup(doc, property(op));
    if (op.has("eq")) {
      return equal(v, op.get("eq"));
    } else if (op.has("all") || op.has("any")) {
      boolean all = op.has("all");
      List<JsonNode> have = items(v);
      for (JsonNode want : array(op, all ? "all" : "any")) {
        boolean found = have.stream().anyMatch(h -> equal(h, want));
        if (found != all) return found;
      }
      return all;
    } else if (op.has("composite")) {
      return items(v).stream().anyMatch(e -> !select(op.get("composite"), List.of(e)).isEmpty());
    } else if (op.has("gt") || op.has("lt")) {
      Integer c = compare(v, op.has("gt") ? op.get("gt") : op.get("lt"));
      return c != null && (op.has("gt") ? c > 0 : c < 0);
    } else if (op.has("match")) {
      String q = op.get("match").asText();
      return items(v).stream().anyMatch(t -> t.isTextual() && matches(t.asText(), q));
    } else if (op.has("lat") && op.has("lon") && op.has("distance")) {
      if (v == null || !v.path("lat").isNumber() || !v.path("lon").isNumber()) return false;
      double metres = greatCircle(op.get("lat").asDouble(), op.get("lon").asDouble(),
          v.get("lat").asDouble(), v.get("lon").asDouble());
      return metres <= op.get("distance").asDouble();
    }
    throw bad("unknown operator: " + op);
  }

  /** Equal JSON values; numbers compare by value (1 equals 1.0). */
  static boolean equal(JsonNode a, JsonNode b) {
    if (a == null || b == null) return false;
    if (a.isNumber() && b.isNumber()) return a.decimalValue().compareTo(b.decimalValue()) == 0;
    return a.equals(b);
  }

  /** Compares two numbers or two strings; null when they cannot be compared. */
  static Integer compare(JsonNode a, JsonNode b) {
    if (a != null && a.isNumber() && b.isNumber()) return a.decimalValue().compareTo(b.decimalValue());
    if (a != null && a.isTextual() && b.isTextual()) return a.asText().compareTo(b.asText());
    return null;
  }

  /** The text holds q, or every word of q is a word of the text; case is ignored. */
  static boolean matches(String text, String q) {
    String t = text.toLowerCase(Locale.ROOT);
    String s = q.toLowerCase(Locale.ROOT);
    if (t.contains(s)) return true;
    List<String> wanted = words(s);
    return !wanted.isEmpty() && words(t).containsAll(wanted);
  }

  static List<String> words(String text) {
    List<String> out = new ArrayList<>(Arrays.asList(text.split("[^\\p{L}\\p{N}]+")));
    out.removeIf(String::isEmpty);
    return out;
  }

  static double greatCircle(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double h = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
  }

  /** The k documents whose vector is nearest (euclidean) to the given one, nearest first. */
  static List<JsonNode> knn(JsonNode op, List<JsonNode> in) {
    String name = property(op);
    JsonNode target = array(op, "knn");
    if (!op.path("k").canConvertToInt()) throw bad("knn needs a whole number k: " + op);
    int k = Math.max(0, op.get("k").asInt());
    Map<JsonNode, Double> distance = new IdentityHashMap<>();
    for (JsonNode d : in) {
      JsonNode v = lookup(d, name);
      if (v == null || !v.isArray() || v.size() != target.size()) continue;
      double sum = 0;
      boolean numeric = true;
      for (int i = 0; i < target.size(); i++) {
        numeric &= v.get(i).isNumber();
        sum += Math.pow(v.get(i).asDouble() - target.get(i).asDouble(), 2);
      }
      if (numeric) distance.put(d, Math.sqrt(sum));
    }
    List<JsonNode> out = filter(in, distance::containsKey);
    out.sort(Comparator.comparingDouble(distance::get));
    return out.subList(0, Math.min(k, out.size()));
  }

  // ---------------------------------------------------------------- bulk, bundle, purge

  static String verb(JsonNode op) {
    for (String v : new String[] {"create", "upsert", "delete"}) {
      if (op.path(v).isObject()) return v;
    }
    return null;
  }

  /** What is wrong with resource or relationship operations; empty when they can be applied. */
  static List<String> check(JsonNode ops, String typeField, String what) {
    List<String> errors = new ArrayList<>();
    if (ops == null || !ops.isArray()) {
      errors.add(what + " must be an array");
      return errors;
    }
    for (int i = 0; i < ops.size(); i++) {
      String verb = verb(ops.get(i));
      if (verb == null) {
        errors.add(what + "[" + i + "] has none of create, upsert, delete");
        continue;
      }
      JsonNode target = ops.get(i).get(verb);
      if (blank(target.get(typeField))) errors.add(what + "[" + i + "] (" + verb + ") has no " + typeField);
      if (!verb.equals("create") && blank(target.get("id"))) errors.add(what + "[" + i + "] (" + verb + ") has no id");
    }
    return errors;
  }

  /** Applies checked operations under root/folder and answers their receipts. */
  static ArrayNode apply(String root, JsonNode ops, String folder, String typeField) {
    ArrayNode receipts = JSON.createArrayNode();
    for (JsonNode op : ops) {
      String verb = verb(op);
      ObjectNode target = (ObjectNode) op.get(verb);
      String type = target.get(typeField).asText();
      String id = idOr(target);
      String key = child(root, folder, type, id);
      if (verb.equals("delete")) {
        removeTree(key);
      } else {
        DOCS.put(key, with(target, "id", id, typeField, type));
      }
      receipts.addObject().put("operation", verb).put(typeField, type).put("id", id);
    }
    return receipts;
  }

  static JsonNode bulk(Path p, JsonNode body) {
    String folder = p.rest.get(0);
    String typeField = folder.equals("resources") ? "resourceType" : "relationshipType";
    JsonNode ops = object(body).get("operations");
    List<String> errors = check(ops, typeField, "operations");
    ObjectNode out = JSON.createObjectNode();
    if (!errors.isEmpty()) {
      errors.forEach(out.putArray("errors")::add);
      return out;
    }
    String bulkId = UUID.randomUUID().toString();
    ObjectNode result = JSON.createObjectNode().put("bulkId", bulkId).put("status", "done");
    result.set("receipts", apply(p.root, ops, folder, typeField));
    DOCS.put(child(p.key, bulkId), result);
    return out.put("bulkId", bulkId);
  }

  static JsonNode bundle(String root, JsonNode body) {
    ObjectNode b = object(body);
    JsonNode resourceOps = b.has("resourceOperations") ? b.get("resourceOperations") : JSON.createArrayNode();
    JsonNode relationshipOps = b.has("relationshipOperations") ? b.get("relationshipOperations")
        : JSON.createArrayNode();
    List<String> errors = check(resourceOps, "resourceType", "resourceOperations");
    errors.addAll(check(relationshipOps, "relationshipType", "relationshipOperations"));
    if (!errors.isEmpty()) throw bad(String.join("; ", errors));
    ObjectNode out = JSON.createObjectNode();
    out.set("resourceOperationReceipts", apply(root, resourceOps, "resources", "resourceType"));
    out.set("relationshipOperationReceipts", apply(root, relationshipOps, "relationships", "relationshipType"));
    return out;
  }

  /** upsert, update (only of a stored concept) and delete; answers how many were applied. */
  static JsonNode bulkConcepts(String concepts, JsonNode body) {
    int processed = 0;
    for (JsonNode op : array(object(body), "operations")) {
      if (op.path("upsert").isObject() && !blank(op.get("upsert").get("code"))) {
        String code = op.get("upsert").get("code").asText();
        DOCS.put(child(concepts, code), with((ObjectNode) op.get("upsert"), "code", code));
        processed++;
      } else if (op.path("update").isObject() && !blank(op.get("update").get("code"))) {
        String key = child(concepts, op.get("update").get("code").asText());
        JsonNode old = DOCS.get(key);
        if (old != null && old.isObject()) {
          DOCS.put(key, ((ObjectNode) old.deepCopy()).setAll((ObjectNode) op.get("update")));
          processed++;
        }
      } else if (!blank(op.get("delete")) && removeTree(child(concepts, op.get("delete").asText())) > 0) {
        processed++;
      }
    }
    return JSON.createObjectNode().put("processed", processed);
  }

  /** upsert and delete (with its concepts); answers how many were applied. */
  static JsonNode bulkVocabularies(String vocabularies, JsonNode body) {
    int processed = 0;
    for (JsonNode op : array(object(body), "operations")) {
      if (op.path("upsert").isObject() && !blank(op.get("upsert").get("key"))) {
        String key = op.get("upsert").get("key").asText();
        DOCS.put(child(vocabularies, key), with((ObjectNode) op.get("upsert"), "key", key));
        processed++;
      } else if (!blank(op.get("delete")) && removeTree(child(vocabularies, op.get("delete").asText())) > 0) {
        processed++;
      }
    }
    return JSON.createObjectNode().put("processed", processed);
  }

  static JsonNode purge(Path p, JsonNode body) {
    ObjectNode b = object(body);
    if (blank(b.get("resourceType"))) throw bad("a purge needs a resourceType");
    String type = b.get("resourceType").asText();
    removeTree(child(p.root, "resources", type));
    ObjectNode op = with(b, "id", idOr(b), "resourceType", type).put("status", "done");
    DOCS.put(child(p.key, op.get("id").asText()), op);
    return op;
  }

  // ---------------------------------------------------------------- entity resolution, patch

  /** Compares the first record with the others, by identifier when it has one, else by property. */
  static JsonNode preview(JsonNode body) {
    JsonNode records = array(object(body), "records");
    for (int i = 0; i < records.size(); i++) {
      if (blank(records.get(i).get("id"))) throw bad("records[" + i + "] is not an object with an id");
    }
    ObjectNode out = JSON.createObjectNode();
    ArrayNode matches = JSON.createArrayNode();
    JsonNode first = records.size() > 0 ? records.get(0) : JSON.createObjectNode();
    JsonNode identifier = first.get("identifier");
    if (identifier != null && !identifier.isNull()) {
      for (int i = 1; i < records.size(); i++) {
        if (equal(records.get(i).get("identifier"), identifier)) {
          matches.add(match(records.get(i), List.of("identifier")));
        }
      }
      out.put("identifier", identifier.isValueNode() ? identifier.asText() : identifier.toString());
      out.set("matches", matches);
      return out;
    }
    List<String> names = new ArrayList<>();
    for (Map.Entry<String, JsonNode> e : first.properties()) {
      if (!e.getKey().equals("id") && !e.getValue().isNull()) names.add(e.getKey());
    }
    for (int i = 1; i < records.size(); i++) {
      JsonNode other = records.get(i);
      List<String> shared = new ArrayList<>();
      for (String name : names) {
        if (equal(first.get(name), other.get(name))) shared.add(name);
      }
      if (!shared.isEmpty()) {
        matches.add(match(other, shared).put("type", shared.size() == names.size() ? "exact" : "partial"));
      }
    }
    out.set("matches", matches);
    return out;
  }

  /** A match with the record: a score of 1.0 under each shared property, and its highlighting. */
  static ObjectNode match(JsonNode record, List<String> shared) {
    String id = record.get("id").asText();
    ObjectNode m = JSON.createObjectNode().put("to", id);
    ObjectNode matchers = m.putObject("matchers");
    for (String name : shared) {
      matchers.putArray(name).addObject().put("score", 1.0);
    }
    ObjectNode highlight = m.putArray("records").addObject().put("id", id);
    shared.forEach(highlight.putArray("properties")::add);
    return m;
  }

  static JsonNode patch(Path p, JsonNode body) {
    JsonNode doc = DOCS.get(p.key);
    if (doc == null) throw new Fail(404, "nothing at " + p.key);
    JsonNode result = doc.deepCopy();
    for (JsonNode op : body.isArray() ? body : JSON.createArrayNode().add(body)) {
      result = patchOne(result, op);
    }
    DOCS.put(p.key, result);
    return result;
  }

  /** Applies one {op, path, value}: add, replace or remove at a JSON Pointer; answers the document. */
  static JsonNode patchOne(JsonNode doc, JsonNode op) {
    String kind = op.path("op").asText("");
    String path = op.path("path").asText(null);
    JsonNode value = op.has("value") ? op.get("value") : JSON.nullNode();
    if (!Set.of("add", "replace", "remove").contains(kind)) {
      throw bad("patch op must be add, replace or remove, not '" + kind + "'");
    }
    if (path == null || !(path.isEmpty() || path.startsWith("/"))) {
      throw bad("patch path must be a JSON Pointer: " + path);
    }
    if (path.isEmpty()) {
      if (kind.equals("remove")) throw bad("cannot remove the whole document");
      return value;
    }
    String[] tokens = path.substring(1).split("/", -1);
    for (int i = 0; i < tokens.length; i++) {
      tokens[i] = tokens[i].replace("~1", "/").replace("~0", "~");
    }
    JsonNode parent = doc;
    for (int i = 0; i < tokens.length - 1; i++) {
      JsonNode next = parent.isArray() ? parent.get(index(tokens[i], parent.size() - 1)) : parent.get(tokens[i]);
      if ((next == null || next.isNull()) && kind.equals("add") && parent.isObject()) {
        next = ((ObjectNode) parent).putObject(tokens[i]); // add makes the objects on its way
      }
      if (next == null || !next.isContainerNode()) throw bad("patch path " + path + " leads nowhere in the document");
      parent = next;
    }
    String last = tokens[tokens.length - 1];
    if (parent.isObject()) {
      ObjectNode o = (ObjectNode) parent;
      if (!kind.equals("add") && !o.has(last)) throw bad("patch path " + path + " names nothing to " + kind);
      if (kind.equals("remove")) {
        o.remove(last);
      } else {
        o.set(last, value);
      }
    } else {
      ArrayNode a = (ArrayNode) parent;
      if (kind.equals("add")) {
        a.insert(last.equals("-") ? a.size() : index(last, a.size()), value);
      } else if (kind.equals("replace")) {
        a.set(index(last, a.size() - 1), value);
      } else {
        a.remove(index(last, a.size() - 1));
      }
    }
    return doc;
  }

  /** An array index from 0 to max. */
  static int index(String token, int max) {
    try {
      int i = Integer.parseInt(token);
      if (i >= 0 && i <= max) return i;
    } catch (NumberFormatException e) {
      // reported below
    }
    throw bad("'" + token + "' is not an index from 0 to " + max);
  }
}
