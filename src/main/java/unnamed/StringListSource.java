/*
 * A RecordQuery that also exposes a list of names.
 */
package unnamed;

import java.util.List;

public interface StringListSource extends RecordQuery {

  List<String> names();

}
