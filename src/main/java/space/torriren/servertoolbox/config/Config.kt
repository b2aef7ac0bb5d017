package space.torriren.servertoolbox.config

import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import java.nio.file.Files

/**
 * A settings file under config/server-toolbox/; its instance fields are its JSON. A missing file is
 * written with the defaults.
 */
abstract class Config(@Transient private val fileName: String) {
    /**
     * Resolved on each use from Configs.folder.
     */
    private val file get() = Configs.folder.resolve(fileName)

    /**
     * Reads the file into this instance, so holders of the instance see the new values.
     */
    fun load() {
        // A missing file is created from the current values, which stay as they are.
        if (Files.notExists(file)) return save()
        // The InstanceCreator returns this instance, so Gson fills it in place and the returned
        // value can be ignored. The @Transient fileName is neither written nor read.
        GsonBuilder().registerTypeAdapter(javaClass, InstanceCreator { this }).create()
            .fromJson(Files.readString(file), javaClass)
    }

    fun save() {
        Files.createDirectories(file.parent)
        // The directories are created first, so the first save also works.
        Files.writeString(file, GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(this))
    }
}
