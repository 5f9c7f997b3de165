/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation or type,
 * read from a ByteBuffer, an InputStream or a ParcelFileDescriptorRewinder. Each public method
 * wraps its source in a g_2 or h_2 callback that runs one parser inside try/finally. It then
 * passes that callback to d or h, which stops at the first answer other than -1 or UNKNOWN.
 * Between parsers the stream is reset to its mark, or a new stream is opened and the rewinder is
 * called again, so each parser starts from the same place.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import z0.b_2;

public abstract class a_2 {
   // Returns the first orientation any parser can read, or -1 if none can.
   private static int d(List<ImageHeaderParser> parsers, g_2 reader) throws IOException {
      // An empty list skips the loop and returns -1. If a parser throws, the IOException
      // propagates and the search ends.
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         int orientation = reader.a((ImageHeaderParser)parsers.get(i));
         // The first answer other than -1 wins, whatever later parsers would return: for results
         // -1, 6, 3, the method returns 6 after only two calls.
         if(orientation != -1) {
            return orientation;
         }
      }

      return -1;
   }

   // Returns the first known type any parser can read, or UNKNOWN if none can.
   private static ImageType h(List<ImageHeaderParser> parsers, a_2.h_2 reader) throws IOException {
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         ImageType type = reader.a((ImageHeaderParser)parsers.get(i));
         if(type != ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageType.UNKNOWN;
   }

   public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final b_2 arrayPool) throws IOException {
      // A null buffer returns -1 without calling any parser.
      return buffer == null?-1:d(parsers, new g_2() {
         public int a(ImageHeaderParser parser) throws IOException {
            try {
               int orientation = parser.getOrientation(buffer, arrayPool);
               return orientation;
            } finally {
               // This is in a finally block, so it runs on the same buffer after every parser
               // call, whether that call returns or throws.
               Q0.a_2.d(buffer);
            }
         }
      });
   }

   public static int b(List<ImageHeaderParser> parsers, final InputStream stream, final b_2 arrayPool) throws IOException {
      if(stream == null) {
         return -1;
      } else {
         InputStream markableStream = stream;
         // Streams without mark support are wrapped, using arrayPool, so that the mark and reset
         // calls below work.
         if(!stream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(stream, arrayPool);
         }

         // Each parser reads from this mark and the stream is reset to it afterwards.
         markableStream.mark(5242880);
         // A final copy is needed because the anonymous class can only capture effectively final
         // locals, and markableStream may be reassigned above.
         final InputStream finalIs = markableStream;
         return d(parsers, new g_2() {
            public int a(ImageHeaderParser parser) throws IOException {
               int orientation;
               try {
                  orientation = parser.getOrientation(finalIs, arrayPool);
               } finally {
                  // The reset runs even when the parser throws, but the exception still propagates
                  // and stops d.
                  finalIs.reset();
               }

               return orientation;
            }
         });
      }
   }

   public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final b_2 arrayPool) throws IOException {
      return d(parsers, new g_2() {
         public int a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
               is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), arrayPool);
               return parser.getOrientation(is, arrayPool);
            } finally {
               if(is != null) {
                  // This runs only if the stream was built. If building it threw, is stays null
                  // and only the rewinder call below runs.
                  is.e();
               }

               // Rewind the descriptor again for the next reader.
               rewinder.a();
            }
         }
      });
   }

   public static ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
      // This is the type counterpart of c: a null buffer gives UNKNOWN and no parser runs.
      return buffer == null?ImageType.UNKNOWN:h(parsers, new a_2.h_2() {
         public ImageType a(ImageHeaderParser parser) throws IOException {
            try {
               ImageType type = parser.getType(buffer);
               return type;
            } finally {
               Q0.a_2.d(buffer);
            }
         }
      });
   }

   public static ImageType f(List<ImageHeaderParser> parsers, final InputStream stream, final b_2 arrayPool) throws IOException {
      if(stream == null) {
         return ImageType.UNKNOWN;
      } else {
         InputStream markableStream = stream;
         // Same wrapping and mark as in b, so every parser reads from one stream position that is
         // restored after each call.
         if(!stream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(stream, arrayPool);
         }

         // Each parser reads from this mark and the stream is reset to it afterwards.
         markableStream.mark(5242880);
         final InputStream finalIs = markableStream;
         return h(parsers, new a_2.h_2() {
            public ImageType a(ImageHeaderParser parser) throws IOException {
               ImageType type;
               try {
                  type = parser.getType(finalIs);
               } finally {
                  finalIs.reset();
               }

               return type;
            }
         });
      }
   }

   public static ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final b_2 arrayPool) throws IOException {
      return h(parsers, new a_2.h_2() {
         public ImageType a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
               is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), arrayPool);
               return parser.getType(is);
            } finally {
               if(is != null) {
                  is.e();
               }

               // Rewind the descriptor again for the next reader.
               rewinder.a();
            }
         }
      });
   }

   /**
    * The callback used by h: it runs one parser and returns its ImageType, which h compares with
    * UNKNOWN.
    */
   private interface h_2 {
      ImageType a(ImageHeaderParser parser) throws IOException;
   }

   /**
    * The callback used by d: it runs one parser and returns an orientation, where -1 means that
    * parser gave no answer.
    */
   private interface g_2 {
      int a(ImageHeaderParser parser) throws IOException;
   }
}
