/*
 * Stand-in for libmsaoaidsec.so, the native part of the MSA OAID SDK, which App.onCreate loads
 * with System.loadLibrary("msaoaidsec"). It holds nothing the app calls: the Java stand-in
 * com.bun.miitmdid.core.MdidSdkHelper answers without native code.
 * Built with: gcc -shared -fPIC -o libmsaoaidsec.so msaoaidsec.c
 */

int msaoaidsec_stub_version(void)
{
    return 1;
}
