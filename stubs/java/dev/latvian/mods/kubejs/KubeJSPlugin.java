// Stand-in for KubeJS's plug-in base class.
package dev.latvian.mods.kubejs;

public class KubeJSPlugin {
    public void init() {}
}
