// Stand-in for Minecraft's GameRenderer: post effect chains from JSON resources.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class class_757 {
    public class_279 postProcessor;

    record Chain(List<Pass> passes) { }
    record Pass(String name, List<Uniform> uniforms) { }
    record Uniform(String name, float[] values) { }

    private void method_3168(class_2960 id) {
        InputStream in = class_757.class.getResourceAsStream("/assets/" + id.namespace() + "/" + id.path());
        // The old effect is cleared first, so a resource that cannot be found leaves no effect at
        // all.
        postProcessor = null;
        if (in == null) return;
        List<class_283> passes = new ArrayList<>();
        for (Pass pass : new Gson().fromJson(new InputStreamReader(in), Chain.class).passes) {
            class_280 program = new class_280();
            // Keeps only the first value of each uniform.
            if (pass.uniforms != null) pass.uniforms.forEach(u -> program.uniforms.put(u.name, new class_284(u.values[0])));
            passes.add(new class_283(pass.name, program));
        }
        postProcessor = new class_279(id.toString(), passes);
    }

    public void method_3207() { postProcessor = null; }

    public void method_3192(float tickDelta, long startTime, boolean tick) {
        // Nothing but the post effect runs here; no world is drawn.
        if (postProcessor != null) postProcessor.method_1258(tickDelta);
    }
}
