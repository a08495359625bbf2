/*
 * Runs one round trip against a server on localhost: it upserts a "colours" vocabulary and three
 * concepts, then queries concepts whose display property matches "red" and prints the code and
 * display of each match. The single host takes every call type over plain http. The
 * try-with-resources block closes the client once the work is done.
 */
import com.mitatec.api.TerminologyClient;
import com.mitatec.config.CallType;
import com.mitatec.config.ClientOptions;
import com.mitatec.config.Host;
import com.mitatec.model.common.V1MatchOperator;
import com.mitatec.model.common.V1SearchParameters;
import com.mitatec.model.terminology.UpsertVocabularyRequest;
import com.mitatec.model.terminology.V1Concept;

import java.util.EnumSet;
import java.util.List;

/**
 * Upserts a vocabulary and a few concepts on the server at localhost:PORT (the stand-in in
 * stubs/), queries them with a filter and prints what comes back.
 */
public class TerminologyExample {

  public static void main(String[] args) {
    // The first argument picks the port, and 8080 is used when none is given; for example, an
    // argument of 9000 targets localhost:9000.
    String port = args.length > 0 ? args[0] : "8080";
    ClientOptions options = new ClientOptions()
      .setHosts(List.of(new Host("localhost:" + port, EnumSet.allOf(CallType.class), "http")));
    try (TerminologyClient client = new TerminologyClient("demo", "demo-key", options)) {
      System.out.println("vocabulary: " + client.upsertVocabulary("colours", new UpsertVocabularyRequest().setName("Colours")).getName());
      for (String[] concept : new String[][] {{"red", "Red"}, {"dark-red", "Dark red"}, {"blue", "Blue"}}) {
        client.upsertConcept("colours", concept[0], new V1Concept().setCode(concept[0]).setDisplay(concept[1]));
      }
      // The filter goes to the server inside the search parameters, and the server decides which
      // concepts match.
      V1SearchParameters search = new V1SearchParameters().setFilter(new V1MatchOperator().setProperty("display").setMatch("red"));
      for (V1Concept concept : client.queryConcepts("colours", search, V1Concept.class).getData()) {
        System.out.println("found: " + concept.getCode() + " (" + concept.getDisplay() + ")");
      }
    }
  }
}
