/*
 * Stand-in for the native library ZalralixUrlHandler, the OS side of the fragment 002_urlhandler
 * (on macOS it receives the system's open-URL events). It is not that library: it plays the OS
 * from the environment so that the fragment runs here.
 *   ZALRALIX_URLS         URLs the OS holds for the app, separated by spaces; sent once, through
 *                         McNativeUrlHandler.handleUrl, by the first handleAllUnhandledUrls.
 *   ZALRALIX_ACTIVE       1 makes isActive true, anything else false.
 *   ZALRALIX_LAST_ACTIVE  1 makes isLastActive true, anything else false.
 * After stopHandlingUrls it sends nothing.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static int urlsSent = 0;
static int stopped = 0;

static jboolean isSet(const char *name) {
  const char *value = getenv(name);
  return value != NULL && strcmp(value, "1") == 0;
}

JNIEXPORT jboolean JNICALL Java_com_zalralix_urlhandler_local_McNativeUrlHandler_isLastActive(JNIEnv *env, jclass cls) {
  return isSet("ZALRALIX_LAST_ACTIVE");
}

JNIEXPORT jboolean JNICALL Java_com_zalralix_urlhandler_local_McNativeUrlHandler_isActive(JNIEnv *env, jclass cls) {
  return isSet("ZALRALIX_ACTIVE");
}

JNIEXPORT void JNICALL Java_com_zalralix_urlhandler_local_McNativeUrlHandler_handleAllUnhandledUrls(JNIEnv *env, jclass cls) {
  const char *urls = getenv("ZALRALIX_URLS");
  if (stopped || urlsSent || urls == NULL) {
    return;
  }
  urlsSent = 1;
  jmethodID handleUrl = (*env)->GetStaticMethodID(env, cls, "handleUrl", "(Ljava/lang/String;)V");
  char *copy = strdup(urls);
  char *rest = NULL;
  for (char *url = strtok_r(copy, " ", &rest); url != NULL && !(*env)->ExceptionCheck(env); url = strtok_r(NULL, " ", &rest)) {
    jstring jurl = (*env)->NewStringUTF(env, url);
    (*env)->CallStaticVoidMethod(env, cls, handleUrl, jurl);
    (*env)->DeleteLocalRef(env, jurl);
  }
  free(copy);
}

JNIEXPORT void JNICALL Java_com_zalralix_urlhandler_local_McNativeUrlHandler_stopHandlingUrls(JNIEnv *env, jclass cls) {
  stopped = 1;
}
