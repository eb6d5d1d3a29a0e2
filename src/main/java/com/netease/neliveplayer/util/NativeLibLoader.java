/*
 * Loads native libraries with fallbacks for builds that ship per-ABI file names. loadLibrary tries
 * the plain name, then the name with each device ABI appended, then an armeabi-v7a build, and
 * throws only when all of these fail. loadDynamicLibrary instead loads a file by absolute path
 * from an ABI folder under the SDK storage root, chosen by the player config flags.
 */
package com.netease.neliveplayer.util;

import android.annotation.SuppressLint;
import android.os.Build;

import com.netease.neliveplayer.PlayerSdk;
import com.netease.neliveplayer.util.log.Logger;
import com.netease.neliveplayer.util.storage.StoragePaths;

public final class NativeLibLoader {
    @SuppressLint("NewApi")
    public static void loadLibrary(String libName) throws UnsatisfiedLinkError {
        try {
            // Android maps a name such as foo to libfoo.so inside the app's library directories.
            System.loadLibrary(libName);
            return;
        } catch (UnsatisfiedLinkError uError) {
            // Holds the most recent per-ABI failure for the final message; it stays a message-less
            // error when no ABI is tried.
            UnsatisfiedLinkError error = new UnsatisfiedLinkError();
            boolean hasMatchAbi = false;
            String[] supportedAbis = null;
            // SUPPORTED_ABIS exists from API 21 and lists ABIs in device preference order; older
            // devices only report CPU_ABI.
            if (Build.VERSION.SDK_INT >= 21) {
                supportedAbis = Build.SUPPORTED_ABIS;
            }
            if (supportedAbis == null) {
                supportedAbis = new String[1];
                supportedAbis[0] = Build.CPU_ABI;
            }

            // For foo on a device listing arm64-v8a then armeabi-v7a, this tries
            // libfoo_arm64-v8a.so and then libfoo_armeabi-v7a.so, stopping at the first that
            // loads.
            for (String abi : supportedAbis) {
                try {
                    System.loadLibrary(libName + "_" + abi);
                    hasMatchAbi = true;
                } catch (UnsatisfiedLinkError e) {
                    error = e;
                }

                if (hasMatchAbi) {
                    break;
                }
            }

            if (!hasMatchAbi) {
                try {
                    // Last resort for devices that can run 32-bit ARM code.
                    System.loadLibrary(libName + "_armeabi-v7a");
                } catch (UnsatisfiedLinkError uError2) {
                    StringBuilder abiListStr = new StringBuilder();
                    abiListStr.append("Supported ABI[ ");
                    for (String abi : supportedAbis) {
                        abiListStr.append(abi).append(" ");
                    }
                    abiListStr.append("]");

                    // The message joins three causes in order: the plain load, the last
                    // ABI-suffixed load and this fallback.
                    String linkErrorMsg = "";
                    linkErrorMsg += uError.getMessage() + "\n";
                    linkErrorMsg += error.getMessage() + "\n";
                    linkErrorMsg += uError2.getMessage() + "\n";

                    throw new UnsatisfiedLinkError("Can not load " + libName + " ,"
                            + abiListStr + "Please use {lib" + libName + ".so or lib" + libName + "_" + Build.CPU_ABI + ".so} \n" + "LinkError: \n" + linkErrorMsg);
                }

            }
        }
    }

    @SuppressLint("NewApi")
    public static boolean loadDynamicLibrary(String libName) throws UnsatisfiedLinkError {
        try {
            String rootDir = StoragePaths.getRootDir();
            // The flags are checked in this order and the first one set picks the folder, so
            // libName must be the full file name inside it; with no flag set nothing is loaded and
            // false is returned.
            if (PlayerSdk.getConfig().isArmeabi) {
                System.load(rootDir + "/LivePlayer_Android_SDK_v2.1.1_armeabi/" + libName);
            } else if (PlayerSdk.getConfig().isArmeabiv7a) {
                System.load(rootDir + "/LivePlayer_Android_SDK_v2.1.1_armeabi-v7a/" + libName);
            } else if (PlayerSdk.getConfig().isArmeabiv8a) {
                System.load(rootDir + "/LivePlayer_Android_SDK_v2.1.1_arm64-v8a/" + libName);
            } else if (PlayerSdk.getConfig().isX86) {
                System.load(rootDir + "/LivePlayer_Android_SDK_v2.1.1_x86/" + libName);
            } else {
                Logger.info("NEUtils", "dynamicLoadLibrary  false");
                return false;
            }
        } catch (UnsatisfiedLinkError uError) {

            String[] supportedAbis = null;
            if (Build.VERSION.SDK_INT >= 21) {
                supportedAbis = Build.SUPPORTED_ABIS;
            }
            if (supportedAbis == null) {
                supportedAbis = new String[1];
                supportedAbis[0] = Build.CPU_ABI;
            }

            StringBuilder abiListStr = new StringBuilder();
            abiListStr.append("Supported ABI[ ");
            for (String abi : supportedAbis) {
                abiListStr.append(abi).append(" ");
            }
            abiListStr.append("]");

            String linkErrorMsg = "";
            linkErrorMsg += uError.getMessage() + "\n";
            // A failed load is rethrown with the original cause's message rather than returning
            // false.
            throw new UnsatisfiedLinkError("Can not load " + libName + " library. \n" + linkErrorMsg);
        }
        return true;
    }
}
