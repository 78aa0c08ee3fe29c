/*
 * Joins strings with the delimiter between neighbours and not at the ends; ["a","b","c"] with ", "
 * gives "a, b, c", and an empty list gives "".
 */
package app.text;

import java.util.List;

public class ListJoiner {
  public static String join(List<String> list, String delimiter) {
    StringBuilder stringBuilder = new StringBuilder();
    boolean first = true;
    for (String s : list) {
      if (first) {
        first = false;
      } else {
        stringBuilder.append(delimiter);
      }
      stringBuilder.append(s);
    }
    return stringBuilder.toString();
  }
}
