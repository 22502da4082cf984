// Stand-in for Minecraft 1.20.1 (the host): a data generator's provider, which writes its files.
package net.minecraft;

import java.io.IOException;

public interface class_2405 {
    void run() throws IOException;
}
