/*
 * Supplies a DOM Load and Save input whose only content is a byte stream held in a public field.
 * Every other getter reports null or false, so a parser falls through to reading that stream and
 * works out the encoding itself.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;

import org.w3c.dom.ls.LSInput;

public final class ByteStreamLSInput implements LSInput {
  /**
   * Must be assigned directly, because setByteStream ignores its argument; it stays null until
   * then.
   */
  public InputStream byteStream;

  @Override
  public final String getBaseURI() {
    return null;
  }

  @Override
  public final InputStream getByteStream() {
    return this.byteStream;
  }

  @Override
  public final boolean getCertifiedText() {
    return false;
  }

  @Override
  public final Reader getCharacterStream() {
    return null;
  }

  @Override
  public final String getEncoding() {
    return null;
  }

  @Override
  public final String getPublicId() {
    return null;
  }

  @Override
  public final String getStringData() {
    return null;
  }

  @Override
  public final String getSystemId() {
    return null;
  }

  @Override
  public final void setBaseURI(String baseURI) {
  }

  @Override
  public final void setByteStream(InputStream inputStream) {
  }

  @Override
  public final void setCertifiedText(boolean certifiedText) {
  }

  @Override
  public final void setCharacterStream(Reader reader) {
  }

  @Override
  public final void setEncoding(String encoding) {
  }

  @Override
  public final void setPublicId(String publicId) {
  }

  @Override
  public final void setStringData(String stringData) {
  }

  @Override
  public final void setSystemId(String systemId) {
  }
}
