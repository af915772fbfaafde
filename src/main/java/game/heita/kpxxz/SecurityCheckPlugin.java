/*
 * Provides a Capacitor plugin named SecurityCheck whose JavaScript-callable methods check the
 * installed APK's first signing certificate and the SHA-256 of its classes.dex and
 * assets/public/index.html entries, and look for signs of debugging or tracing. The verify methods
 * take an expected value from the call, or fall back to a built-in default. They compare it
 * without regard to case against an uppercase hex digest built by getCurrentSignature or
 * getDexHash, both of which go through bytesToHex. Debugger checks combine Debug status, the app's
 * debuggable flag, a scan of /proc command lines and fixed file paths, and the TracerPid line of
 * /proc/self/status. fullSecurityCheck runs the signature, debugger and integrity checks in that
 * order and merges their outcomes. Most errors reject the call, but detectDebugger resolves with
 * safe=true and an error field instead.
 */
package game.heita.kpxxz;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Debug;
import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 安全检测插件
 * 用于检测APK签名、完整性验证、调试器检测等安全功能
 */
@CapacitorPlugin(name = "SecurityCheck")
public class SecurityCheckPlugin extends Plugin {

    private static final String TAG = "SecurityCheck";

    // Placeholder; signature checks are skipped while the expected value equals it
    private static final String EXPECTED_SIGNATURE = "YOUR_SHA256_FINGERPRINT_HERE";

    // Placeholder; integrity checks are skipped while the expected value equals it
    private static final String EXPECTED_DEX_HASH = "YOUR_DEX_HASH_HERE";

    /**
     * 获取当前 APK 的签名指纹（SHA-256）
     */
    private String getCurrentSignature() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        Context context = getContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        // GET_SIGNING_CERTIFICATES and PackageInfo.signingInfo belong to the API-level-28 signing
        // API.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);

        // Only the first signer is hashed, so any further signers of the APK have no effect on the
        // result.
        Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
        if (signatures != null && signatures.length > 0) {
            byte[] signatureBytes = signatures[0].toByteArray();
            // The digest covers the certificate's encoded bytes, giving 64 hex characters with no
            // separators, so an expected value written with colons never matches.
            return bytesToHex(getDigest(signatureBytes, "SHA-256"));
        }

        // A null result makes verifySignature and fullSecurityCheck report a mismatch, because
        // equalsIgnoreCase(null) is false.
        return null;
    }

    /**
     * 获取 DEX 文件哈希
     */
    private String getDexHash(String apkPath) {
        try {
            // Opens the installed APK as a zip archive and reads one entry from it.
            ZipFile zipFile = new ZipFile(apkPath);
            // Only the entry named classes.dex is hashed, so changes to other dex entries or
            // resources do not alter this value.
            ZipEntry dexEntry = zipFile.getEntry("classes.dex");
            if (dexEntry != null) {
                InputStream is = zipFile.getInputStream(dexEntry);
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                byte[] buffer = new byte[8192];
                int bytesRead;
                // Streams the entry in 8 KB chunks, so the whole dex is never held in memory at
                // once.
                while ((bytesRead = is.read(buffer)) != -1) {
                    md.update(buffer, 0, bytesRead);
                }
                is.close();
                zipFile.close();
                return bytesToHex(md.digest());
            }
            zipFile.close();
        } catch (Exception e) {
            // Any open, read or digest error is logged and turns into a null return, which callers
            // treat as a failed match or report as is.
            Log.e(TAG, "Error getting DEX hash", e);
        }
        return null;
    }

    /**
     * 获取 assets/public/index.html 的哈希
     */
    private String getAssetsHash(String apkPath) {
        // Same zip-and-stream approach as getDexHash, applied to the web bundle's entry page. Only
        // getApkIntegrity uses this hash.
        try {
            ZipFile zipFile = new ZipFile(apkPath);
            ZipEntry assetEntry = zipFile.getEntry("assets/public/index.html");
            if (assetEntry != null) {
                InputStream is = zipFile.getInputStream(assetEntry);
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    md.update(buffer, 0, bytesRead);
                }
                is.close();
                zipFile.close();
                return bytesToHex(md.digest());
            }
            zipFile.close();
        } catch (Exception e) {
            Log.e(TAG, "Error getting assets hash", e);
        }
        return null;
    }

    /**
     * 计算给定数据的哈希值
     */
    private byte[] getDigest(byte[] input, String algorithm) throws NoSuchAlgorithmException {
        // An unknown algorithm name throws NoSuchAlgorithmException, which reaches the calling
        // plugin method's catch block.
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        return digest.digest(input);
    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    private String bytesToHex(byte[] bytes) {
        if (bytes == null) return null;
        // Each byte becomes two uppercase hex digits. For example, 10 gives "0A" and -1 gives
        // "FF", so a 32-byte SHA-256 digest becomes 64 characters.
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            result.append(String.format("%02X", b));
        }
        return result.toString();
    }

    /**
     * 验证 APK 签名是否合法
     * 如果配置了真实签名值，则比对签名是否匹配
     */
    @PluginMethod
    public void verifySignature(PluginCall call) {
        try {
            // A JavaScript caller can pass expectedSignature to override the compiled-in default
            // for this call only.
            String expectedSignature = call.getString("expectedSignature", EXPECTED_SIGNATURE);

            // 如果未配置签名，默认返回valid（兼容开发环境）
            if (expectedSignature == null || expectedSignature.equals("YOUR_SHA256_FINGERPRINT_HERE")) {
                JSObject result = new JSObject();
                result.put("valid", true);
                result.put("skipped", true);
                result.put("reason", "Signature verification not configured (development mode)");
                call.resolve(result);
                return;
            }

            // Compares without regard to case, so a lowercase fingerprint from the caller still
            // matches the uppercase digest.
            boolean isValid = expectedSignature.equalsIgnoreCase(getCurrentSignature());

            JSObject result = new JSObject();
            result.put("valid", isValid);
            result.put("skipped", false);

            if (!isValid) {
                result.put("reason", "Signature mismatch");
            }

            call.resolve(result);

        } catch (Exception e) {
            Log.e(TAG, "Error verifying signature", e);
            // Failures such as the package lookup throwing reject the call, so the JavaScript side
            // gets an error rather than valid=false.
            call.reject("Failed to verify signature: " + e.getMessage());
        }
    }

    /**
     * 获取 APK 完整性信息
     */
    @PluginMethod
    public void getApkIntegrity(PluginCall call) {
        try {
            // getPackageCodePath gives the path of the installed base APK, which both hash helpers
            // open again on their own.
            String apkPath = getContext().getPackageCodePath();

            JSObject result = new JSObject();
            result.put("apkPath", apkPath);
            // Either hash may be null when the entry is missing or unreadable. This method only
            // reports the hashes and compares nothing.
            result.put("dexHash", getDexHash(apkPath));
            result.put("assetsHash", getAssetsHash(apkPath));

            call.resolve(result);

        } catch (Exception e) {
            Log.e(TAG, "Error getting APK integrity", e);
            call.reject("Failed to get APK integrity: " + e.getMessage());
        }
    }

    /**
     * 验证应用完整性
     * 如果配置了DEX hash，则比对是否被修改过
     */
    @PluginMethod
    public void verifyIntegrity(PluginCall call) {
        try {
            // expectedDexHash from the call overrides the compiled-in default, as in
            // verifySignature.
            String expectedDexHash = call.getString("expectedDexHash", EXPECTED_DEX_HASH);

            // 如果未配置hash，默认通过（兼容开发环境）
            if (expectedDexHash == null || expectedDexHash.equals("YOUR_DEX_HASH_HERE")) {
                JSObject result = new JSObject();
                result.put("valid", true);
                result.put("skipped", true);
                result.put("reason", "Integrity check not configured (development mode)");
                call.resolve(result);
                return;
            }

            String dexHash = getDexHash(getContext().getPackageCodePath());
            // A null dexHash, from a missing entry or a read error, counts as a mismatch rather
            // than an exception.
            boolean isValid = expectedDexHash.equalsIgnoreCase(dexHash);

            JSObject result = new JSObject();
            result.put("valid", isValid);
            result.put("skipped", false);

            if (!isValid) {
                result.put("reason", "DEX hash mismatch - APK may have been modified");
            }

            call.resolve(result);

        } catch (Exception e) {
            Log.e(TAG, "Error verifying integrity", e);
            call.reject("Failed to verify integrity: " + e.getMessage());
        }
    }

    /**
     * 检查是否正在被调试
     */
    @PluginMethod
    public void detectDebugger(PluginCall call) {
        try {
            JSObject result = new JSObject();
            // Every check runs even after one fires, so reasons lists each positive check. For
            // example, an attached debugger on a debuggable build gives "JDWP debugger connected;
            // App is debuggable; ", with a trailing separator.
            boolean detected = false;
            StringBuilder reasons = new StringBuilder();

            // 1. 检查JDWP调试器连接
            if (Debug.isDebuggerConnected()) {
                detected = true;
                reasons.append("JDWP debugger connected; ");
            }

            // 2. 检查等待调试器
            if (Debug.waitingForDebugger()) {
                detected = true;
                reasons.append("Waiting for debugger; ");
            }

            // 3. 检查应用标志位
            int flags = getContext().getApplicationInfo().flags;
            // FLAG_DEBUGGABLE is set for debuggable builds, so this check alone marks any such
            // build as detected.
            if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                detected = true;
                reasons.append("App is debuggable; ");
            }

            // 4. 检查可疑进程
            if (checkDebuggerProcesses()) {
                detected = true;
                reasons.append("Suspicious processes found; ");
            }

            // 5. 检查TracerPid
            if (checkTracerPid()) {
                detected = true;
                reasons.append("Process is being traced; ");
            }

            result.put("detected", detected);
            result.put("safe", !detected);

            if (detected) {
                result.put("reasons", reasons.toString());
            }

            call.resolve(result);

        } catch (Exception e) {
            Log.e(TAG, "Error detecting debugger", e);
            // On an exception the call still resolves, reporting not detected and safe, so callers
            // must look at the error field to tell a clean result from a failed check.
            JSObject result = new JSObject();
            result.put("detected", false);
            result.put("safe", true);
            result.put("error", e.getMessage());
            call.resolve(result);
        }
    }

    /**
     * 执行完整安全检测
     * 整合所有检测项，返回综合结果
     */
    @PluginMethod
    public void fullSecurityCheck(PluginCall call) {
        try {
            JSObject result = new JSObject();
            // Starts true, and each failed non-skipped check clears it and appends a reason.
            boolean allPassed = true;
            StringBuilder reasons = new StringBuilder();

            // 获取参数，未配置时使用默认值（兼容开发环境）
            String expectedSignature = call.getString("expectedSignature", EXPECTED_SIGNATURE);
            String expectedDexHash = call.getString("expectedDexHash", EXPECTED_DEX_HASH);

            // 1. 签名验证（仅在配置后检查）
            if (expectedSignature == null || expectedSignature.equals("YOUR_SHA256_FINGERPRINT_HERE")) {
                // A skipped check counts as passing. The signatureSkipped key is set only on this
                // branch.
                result.put("signatureValid", true);
                result.put("signatureSkipped", true);
            } else {
                // If this throws, the catch block rejects the whole call, so no debugger or
                // integrity results are returned.
                String currentSignature = getCurrentSignature();
                boolean signatureValid = expectedSignature.equalsIgnoreCase(currentSignature);
                result.put("signatureValid", signatureValid);

                if (!signatureValid) {
                    allPassed = false;
                    reasons.append("Signature mismatch; ");
                }
            }

            // 2. 调试器检测（总是检查）
            boolean debuggerDetected = isDebuggerDetected();
            // isDebuggerDetected stops at the first positive check, so this path gives only a
            // yes/no with no per-check reasons, unlike detectDebugger.
            result.put("debuggerDetected", debuggerDetected);
            result.put("debuggerSafe", !debuggerDetected);

            if (debuggerDetected) {
                allPassed = false;
                reasons.append("Debugger detected; ");
            }

            // 3. 完整性验证（仅在配置后检查）
            if (expectedDexHash == null || expectedDexHash.equals("YOUR_DEX_HASH_HERE")) {
                result.put("integrityValid", true);
                result.put("integritySkipped", true);
            } else {
                // A null hash from a missing or unreadable classes.dex makes integrityValid false.
                String dexHash = getDexHash(getContext().getPackageCodePath());
                boolean integrityValid = expectedDexHash.equalsIgnoreCase(dexHash);
                result.put("integrityValid", integrityValid);

                if (!integrityValid) {
                    allPassed = false;
                    reasons.append("Integrity check failed; ");
                }
            }

            result.put("allPassed", allPassed);
            if (!allPassed) {
                // Reasons keep the check order. A signature mismatch plus a debugger gives
                // "Signature mismatch; Debugger detected; ".
                result.put("failReasons", reasons.toString());
            }

            call.resolve(result);

        } catch (Exception e) {
            Log.e(TAG, "Error in full security check", e);
            call.reject("Security check failed: " + e.getMessage());
        }
    }

    /**
     * 获取 APK 签名信息
     */
    @PluginMethod
    public void getSignature(PluginCall call) {
        try {
            Context context = getContext();
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Same certificate lookup as getCurrentSignature, but three digests of the same
            // certificate bytes are returned side by side.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);

            Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
            if (signatures != null && signatures.length > 0) {
                byte[] signatureBytes = signatures[0].toByteArray();
                String sha256 = bytesToHex(getDigest(signatureBytes, "SHA-256"));
                String sha1 = bytesToHex(getDigest(signatureBytes, "SHA-1"));
                String md5 = bytesToHex(getDigest(signatureBytes, "MD5"));

                JSObject result = new JSObject();
                result.put("sha256", sha256);
                result.put("sha1", sha1);
                result.put("md5", md5);
                result.put("packageName", packageName);
                call.resolve(result);
                return;
            }

            // Reached only when signingInfo reports no signers.
            call.reject("No signatures found");
        } catch (Exception e) {
            Log.e(TAG, "Error getting signature", e);
            call.reject("Failed to get signature: " + e.getMessage());
        }
    }

    /**
     * 检测是否被调试（内部方法）
     */
    private boolean isDebuggerDetected() {
        // 方法1: Debug.isDebuggerConnected()
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            // Runs the same checks in the same order as detectDebugger, but returns on the first
            // positive, so the /proc scan and later checks run only when the earlier ones are
            // negative.
            return true;
        }

        // 方法2: 检查应用标志位
        int flags = getContext().getApplicationInfo().flags;
        if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return true;
        }

        // 方法3: 检查可疑进程
        if (checkDebuggerProcesses()) {
            return true;
        }

        // 方法4: 检查 TracerPid
        if (checkTracerPid()) {
            return true;
        }

        // Reached only when all four checks are negative.
        return false;
    }

    /**
     * 检查可疑的调试/逆向进程
     */
    private boolean checkDebuggerProcesses() {
        try {
            // Each name is matched as a lowercase substring of a command line, so short names such
            // as "gdb" or "r2" also match any longer command line that contains them.
            String[] suspiciousProcesses = {
                "frida",
                "frida-server",
                "xposed",
                "lsposed",
                "magisk",
                "substrate",
                "gdb",
                "gdbserver",
                "android_server",
                "ida",
                "r2"
            };

            // Only entries of /proc whose names are all digits, meaning process IDs, are examined.
            File procDir = new File("/proc");
            if (procDir.exists() && procDir.isDirectory()) {
                String[] pids = procDir.list();
                if (pids != null) {
                    for (String pid : pids) {
                        if (pid.matches("\\d+")) {
                            File cmdlineFile = new File("/proc/" + pid + "/cmdline");
                            if (cmdlineFile.exists()) {
                                try {
                                    FileInputStream fis = new FileInputStream(cmdlineFile);
                                    // One read of at most 256 bytes. Arguments in cmdline are
                                    // NUL-separated, so a match can fall in any argument within
                                    // that prefix.
                                    byte[] buffer = new byte[256];
                                    int len = fis.read(buffer);
                                    fis.close();
                                    if (len > 0) {
                                        String cmdline = new String(buffer, 0, len).toLowerCase();
                                        for (String suspicious : suspiciousProcesses) {
                                            // The first match ends the whole scan with true.
                                            if (cmdline.contains(suspicious)) {
                                                return true;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // 忽略读取错误
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A failure in the scan itself is only logged, and control falls through to the
            // file-path checks.
            Log.e(TAG, "Error checking processes", e);
        }

        // 额外检查：检查可疑文件路径
        String[] suspiciousPaths = {
            "/data/local/tmp/frida-server",
            "/data/local/tmp/re.frida.server",
            "/system/lib/libxposed_art.so",
            "/system/framework/XposedBridge.jar",
            "/data/adb/lspd/",
            "/data/adb/modules/"
        };

        // Any one existing path, file or directory, is enough to return true.
        for (String path : suspiciousPaths) {
            if (new File(path).exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查 TracerPid（如果进程正在被跟踪，该值会非0）
     */
    private boolean checkTracerPid() {
        try {
            // In /proc/self/status, TracerPid holds the ID of a ptrace tracer, or 0 when none is
            // attached.
            File statusFile = new File("/proc/self/status");
            if (statusFile.exists()) {
                FileInputStream fis = new FileInputStream(statusFile);
                // Only the first 1024 bytes from a single read are parsed, so the TracerPid line
                // must fall within them.
                byte[] buffer = new byte[1024];
                int len = fis.read(buffer);
                fis.close();
                if (len > 0) {
                    String status = new String(buffer, 0, len);
                    String[] lines = status.split("\n");
                    for (String line : lines) {
                        if (line.startsWith("TracerPid:")) {
                            // Splits on the colon and trims. "TracerPid:\t1234" gives "1234" and
                            // returns true, while "TracerPid:\t0" gives "0" and returns false.
                            String tracerPidStr = line.split(":")[1].trim();
                            if (!tracerPidStr.equals("0")) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Read errors are logged and count as not traced.
            Log.e(TAG, "Error checking TracerPid", e);
        }
        return false;
    }
}
