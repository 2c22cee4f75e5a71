// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What a plug-in's plugin.yml says of it.
 */
public class PluginDescriptionFile {

    private final String name, version, main, website;
    private final List<String> authors, depend, softDepend;
    private final Set<String> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(Map<String, Object> yaml) {
        name = (String) yaml.get("name");
        // A missing version becomes the text "null" here, whereas Bukkit rejects a plugin.yml that
        // has no version.
        version = String.valueOf(yaml.get("version"));
        main = (String) yaml.get("main");
        website = (String) yaml.get("website");
        authors = list(yaml.get("author"));
        authors.addAll(list(yaml.get("authors")));
        depend = list(yaml.get("depend"));
        softDepend = list(yaml.get("softdepend"));
        // Only the command names are kept, whereas Bukkit's getCommands maps each name to its
        // settings.
        commands = yaml.get("commands") == null ? Collections.emptySet() : ((Map<String, Object>) yaml.get("commands")).keySet();
    }

    private static List<String> list(Object value) {
        List<String> list = new ArrayList<>();
        if(value instanceof List) {
            ((List<?>) value).forEach(item -> list.add(String.valueOf(item)));
        } else if(value != null) {
            list.add(String.valueOf(value));
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public String getWebsite() {
        return website;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public List<String> getDepend() {
        return depend;
    }

    public List<String> getSoftDepend() {
        return softDepend;
    }

    public Set<String> getCommands() {
        return commands;
    }
}
