/*
 * Class built from a tag string; the tag is not kept as a property.
 */
package logging2

class TaggedLogger(tag: String) {

}
