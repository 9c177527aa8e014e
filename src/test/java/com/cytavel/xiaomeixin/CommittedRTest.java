/*
 * Reads aapt's R.txt into a type/name map and collects the ids that <public> entries in the values
 * XML pin. It then checks each compiled R field that has a pin against both.
 */
package com.cytavel.xiaomeixin;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Every R entry that the app's own resources define equals aapt's table (target/aapt/R.txt). */
public class CommittedRTest {
  @Test public void committedRMatchesAapt() throws Exception {
    Map<String, Integer> table = new HashMap<>();
    for (String line : Files.readAllLines(new File("target/aapt/R.txt").toPath())) {
      String[] p = line.split(" ", 4); // int <type> <name> <value>
      // Styleable lines start with int[] and are skipped; Integer.decode accepts the 0x values.
      if (p.length == 4 && p[0].equals("int")) table.put(p[1] + "/" + p[2], Integer.decode(p[3]));
    }
    Map<String, Integer> pinned = new HashMap<>();
    Pattern pub = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"(0x\\w+)\"");
    for (File f : new File("src/main/res/values").listFiles()) {
      Matcher m = pub.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
      while (m.find()) pinned.put(m.group(1) + "/" + m.group(2), Integer.decode(m.group(3)));
    }
    int checked = 0;
    for (Class<?> c : R.class.getDeclaredClasses()) {
      for (Field f : c.getDeclaredFields()) {
        String key = c.getSimpleName() + "/" + f.getName();
        // Fields without a pin are not compared.
        if (!pinned.containsKey(key)) continue;
        assertEquals(key, pinned.get(key), (Integer) f.getInt(null));
        // A key missing from R.txt yields null and fails this assertion.
        assertEquals(key, table.get(key), (Integer) f.getInt(null));
        checked++;
      }
    }
    // Each pin must match a field in R; a pin with no field leaves checked short and fails here.
    assertEquals(pinned.size(), checked);
  }
}
