// Stand-in of Bukkit's YamlConfiguration: a FileConfiguration read from and written to YAML (UTF-8)
// through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    // An absent file gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.exists()) return new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            // A read failure throws here; Bukkit logs it and returns an empty configuration
            // instead.
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        Map<Object, Object> values = new Yaml().load(reader);
        if (values != null) config.root = values;
        return config;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults && defaults != null) copy(defaults.root, root);
        file.getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
        Files.writeString(file.toPath(), header + new Yaml(dumper).dump(root));
    }

    // Puts each default that is not set yet into the values, section by section.
    @SuppressWarnings("unchecked")
    private static void copy(Map<Object, Object> from, Map<Object, Object> to) {
        from.forEach((key, value) -> {
            if (value instanceof Map && to.get(key) instanceof Map) copy((Map<Object, Object>) value, (Map<Object, Object>) to.get(key));
            else to.putIfAbsent(key, value);
        });
    }
}
